// Stand-in for mojo.audio: sounds load from the game's data; playing them is recorded on g_device, nothing is heard.
package com.galdatix.als2;

class bb_audio {
	static gxtkAudio g_device;

	/** The sound, or null when its file is missing. */
	public static c_Sound g_LoadSound(String path) {
		try (java.io.InputStream in = BBGame.Game().openData(path)) {
			return in == null ? null : new c_Sound().m_Sound_new(new gxtkSample(path));
		} catch (java.io.IOException e) {
			return null;
		}
	}
	/**
	 * flags is ignored in this stub, so a looped sound is recorded like a single play; mojo loops
	 * it when flags is 1.
	 */
	public static void g_PlaySound(c_Sound sound, int channel, int flags) {
		if (sound != null && sound.m_sample != null) g_device.m_played.add("sound " + sound.m_sample.m_path + " " + channel);
	}
	public static void g_SetChannelVolume(int channel, float volume) {
		g_device.m_channelVolume[channel] = volume;
	}
	/** flags 1 = loop. Music whose file is missing does not play. */
	public static void g_PlayMusic(String path, int flags) {
		try (java.io.InputStream in = BBGame.Game().openData(path)) {
			g_device.m_music = in == null ? "" : path;
		} catch (java.io.IOException e) {
			g_device.m_music = "";
		}
		if (!g_device.m_music.isEmpty()) g_device.m_played.add("music " + path);
	}
	public static void g_SetMusicVolume(float volume) {
		g_device.m_musicVolume = volume;
	}
}
