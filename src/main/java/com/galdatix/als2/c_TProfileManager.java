/*
 * Keeps the list of profiles, the active profile and a set of app-wide counters and flags, and
 * stores them all as state:: keys in one RCM file that goes into the app's saved state. saveStatus
 * writes the global keys and then has each profile write its own numbered slot. p_LoadStatus reads
 * the same keys back, rebuilds the list in slot order and picks the active profile again by id.
 * Create, rename, change and remove each change the list or the active profile and then call
 * saveStatus, so every change is written at once. Save and load both end by updating the shared
 * deltaTime object.
 */
package com.galdatix.als2;

/**
 * Holds every profile in list order plus the app-wide flags, and writes all of them to one saved
 * state.
 */
class c_TProfileManager
{ public final c_TProfileManager m_TProfileManager_new() { return this; }
	/**
	 * The active profile. While it is null saveStatus writes nothing, and p_LoadStatus always
	 * leaves it non-null.
	 */
	c_TProfile  m_profile = null;
	/**
	 * Profiles in slot order: the i-th element is written to and read from slot i, counting from
	 * 1.
	 */
	ObjectList	  list = new ObjectList().init();
	
	int m_firstRun = 1;
	int m_gameWasRated = 0;
	int m_rateScreenShowCount = 0;
	int socialPostSend = 0;
	
	int m_newsletterDontShow = 0;
	int m_newsletterSigned = 0;
	int m_newsletterTimestamp = -1;
	int m_newsletterDisplayCount = 0;
	/**
	 * Set only by p_LoadStatus. Nothing in this class changes it after the load.
	 */
	int m_lastGlobalPlayTime = 0;
	
	
	/**
	 * Does nothing while there is no active profile. The flags are written only together with the
	 * profiles.
	 */
	public final int saveStatus( int saveToICloud )
	{
		if( m_profile != null )
		{
			// Runs before the writes, so the active profile's data is current when it is saved.
			m_profile.p_Update2();

			c_TRCMFile file = bb_classes.g_createRCMFile();
			
			// profilesCount tells p_LoadStatus how many slots to read, and actProfileId tells it
			// which of them becomes active.
			file.p_setFloat( "state::profilesCount", list.count(), 0 );
			file.p_setFloat( "state::actProfileId", m_profile.m_id, 0 );
			file.p_setFloat( "state::firstRun", m_firstRun, 0 );
			file.p_setFloat( "state::gameWasRated", m_gameWasRated, 0 );
			file.p_setFloat( "state::rateScreenShowCount", m_rateScreenShowCount, 0 );
			file.p_setFloat( "state::socialPostSend", socialPostSend, 0 );
			// Takes the value from the running control, not from lastGlobalPlayTime.
			file.p_setFloat( "state::lastGlobalPlayTime", GameGlobals.g_control.m_globalPlayTime, 0 );
			
			file.p_setFloat( "state::newsletterDontShow", m_newsletterDontShow, 0 );
			file.p_setFloat( "state::newsletterSigned", m_newsletterSigned, 0 );
			file.p_setFloat( "state::newsletterTimestamp", m_newsletterTimestamp, 0 );
			file.p_setFloat( "state::newsletterDisplayCount", m_newsletterDisplayCount, 0 );
			
			
			file.p_setString( "state::validator", "qwerty1234", 0 );
			
			// Slots start at 1 and follow list order. loadStatus reads slots 1..profilesCount in
			// the same way.
			int i = 1;
			ObjectEnumerator it =  list.objectEnumerator();
			while( it.hasNext() )
			{
				c_TProfile temp = it.nextObject();
				temp.p_Save( file, i++ );
			}
			
			// The whole file becomes one string, which is handed to the app's state storage in a
			// single write.
			String state = file.p_save();
			bb_app.g_SaveState( state );
			bb_MControl.g_deltaTime.p_Update2();
		}
		return 0;
	}
	
	
	public final int p_LoadStatus( String status )
	{
		// Clears everything first, so a load replaces the current state instead of merging into
		// it.
		m_profile = null;
		list.clear();

		c_TRCMFile file = bb_classes.g_createRCMFile();
		
		// Reads from the app's stored state string, the same place saveStatus writes to.
		file.p_LoadSpec( bb_app.g_LoadState() );
		
		// The count is read again from the file on every pass. A count of 0 skips the loop and
		// leads to the empty-state branch below.
		for( int i = 1;i <= file.p_getFloat( "state::profilesCount", 0, 0 );i++ )
		{
			// Each profile is built with the id stored in its slot, and p_Load then fills in the
			// rest from the same slot number.
			c_TProfile temp = new c_TProfile().m_TProfile_new( (int)file.p_getFloat( "state::profile"+ String.valueOf(i) +"::global::id", 0, 0 ) );
			temp.p_Load( file, i );
			// If two slots hold the same id, the later one ends up active.
			if( temp.m_id ==  file.p_getFloat( "state::actProfileId", 0, 0 ) )
			{
				m_profile = temp;
			}
			list.addLast( temp );
		}
		
		// The file stores every number as a float, so each flag is cast back to int.
		m_firstRun = (int)file.p_getFloat( "state::firstRun", 0, 0 );
		m_gameWasRated = (int)file.p_getFloat( "state::gameWasRated", 0, 0 );
		m_rateScreenShowCount = (int)file.p_getFloat( "state::rateScreenShowCount", 0, 0 );
		socialPostSend = (int)file.p_getFloat( "state::socialPostSend", 0, 0 );
		m_lastGlobalPlayTime = (int)file.p_getFloat( "state::lastGlobalPlayTime", 0, 0 );
		
		m_newsletterDontShow = (int)file.p_getFloat( "state::newsletterDontShow", 0, 0 );
		m_newsletterSigned =(int)file.p_getFloat( "state::newsletterSigned", 0, 0 );
		m_newsletterTimestamp = (int)file.p_getFloat( "state::newsletterTimestamp", 0, 0 );
		m_newsletterDisplayCount = (int)file.p_getFloat( "state::newsletterDisplayCount", 0, 0 );
		
		// An empty state gets one new profile with id 1. If no profile's id matches actProfileId,
		// the last profile becomes active.
		if( list.count() == 0 ) { m_profile = new c_TProfile().m_TProfile_new( 1 ); list.addLast( m_profile ); }
		else
		if( m_profile == null ) { m_profile = list.last(); }
		
		bb_MControl.g_deltaTime.p_Update2();
		
		return 0;
	}
	
	
	
	/**
	 * Writes through the global manager instance, then saves. With a null profile, saveStatus does
	 * nothing.
	 */
	public final int changeProfile( c_TProfile selectedProfile )
	{
		GameGlobals.g_profileManager.m_profile = selectedProfile;
		saveStatus( 0 );
		return 0;
	}
	
	/**
	 * The name is stored as given. Empty or duplicate names are not checked here.
	 */
	public final int p_RenameProfile( c_TProfile selectedProfile, String name )
	{
		selectedProfile.m_playerName = name;
		saveStatus( 0 );
		return 0;
	}
	
	/**
	 * Returns 0 for an empty list. New ids are max+1, so an id is reused only if it was the
	 * highest. For example, with ids 1, 2, 3, removing 3 gives a next id of 3, but removing 2
	 * gives 4.
	 */
	public final int maxId()
	{
		int max = 0;
		ObjectEnumerator it =  list.objectEnumerator();
		while( it.hasNext() )
		{
			c_TProfile temp = it.nextObject();
			if( temp.m_id > max )
			{
				max = temp.m_id;
			}
		}
		
		return max;
	}
	
	/**
	 * maxId returns 0 for an empty list, so both branches give 1 there. Otherwise ids 1 and 4, for
	 * example, give a new id of 5.
	 */
	public final int p_CreateProfile( String name )
	{
		// The new profile also becomes the active one.
		if( list.count() < 1 )
		{ m_profile = new c_TProfile().m_TProfile_new( 1 ); }
		else
		{ m_profile = new c_TProfile().m_TProfile_new( maxId() + 1 ); }
		
		m_profile.m_playerName = name;
		
		list.addLast( m_profile );
		saveStatus( 0 );
		return 0;
	}
	
	
	/**
	 * Every profile whose id matches is taken out of the list.
	 */
	public final int p_RemoveProfile( int id )
	{
		// With fewer than two profiles nothing is removed, so this path never empties the list.
		if( list.count() >= 2 )
		{
			ObjectEnumerator it =  list.objectEnumerator();
			while( it.hasNext() )
			{
				c_TProfile temp = it.nextObject();
				if( temp.m_id == id )
				{
					list.remove( temp );
				}
			}
			
			// If the active profile was removed, the first remaining profile takes its place.
			if( m_profile.m_id == id )
			{
				m_profile = list.first();
			}
			// Saves only when the count guard passed. With a single profile, nothing is written.
			saveStatus( 0 );
		}
		return 0;
	}
	
}
