package com.galdatix.als2;

/**
 * Holds every profile in list order plus the app-wide flags, and writes all of them to one saved
 * state.
 */
class ProfileManager
{ public final ProfileManager init() { return this; }
	Profile  profile = null;
	ObjectList	  list = new ObjectList().init();
	
	int firstRun = 1;
	int gameWasRated = 0;
	int rateScreenShowCount = 0;
	int socialPostSend = 0;
	
	int newsletterDontShow = 0;
	int newsletterSigned = 0;
	int newsletterTimestamp = -1;
	int newsletterDisplayCount = 0;
	int lastGlobalPlayTime = 0;
	
	
	/**
	 * Does nothing while there is no active profile. The flags are written only together with the
	 * profiles.
	 */
	public final int saveStatus( int saveToICloud )
	{
		if( profile != null )
		{
			// Runs before the writes, so the active profile's data is current when it is saved.
			profile.update();

			RcmFile file = FileHelpers.createRcmFile();
			
			file.setFloat( "state::profilesCount", list.count(), 0 );
			file.setFloat( "state::actProfileId", profile.id, 0 );
			file.setFloat( "state::firstRun", firstRun, 0 );
			file.setFloat( "state::gameWasRated", gameWasRated, 0 );
			file.setFloat( "state::rateScreenShowCount", rateScreenShowCount, 0 );
			file.setFloat( "state::socialPostSend", socialPostSend, 0 );
			// Takes the value from the running control, not from lastGlobalPlayTime.
			file.setFloat( "state::lastGlobalPlayTime", GameGlobals.control.globalPlayTime, 0 );
			
			file.setFloat( "state::newsletterDontShow", newsletterDontShow, 0 );
			file.setFloat( "state::newsletterSigned", newsletterSigned, 0 );
			file.setFloat( "state::newsletterTimestamp", newsletterTimestamp, 0 );
			file.setFloat( "state::newsletterDisplayCount", newsletterDisplayCount, 0 );
			
			
			file.setString( "state::validator", "qwerty1234", 0 );
			
			// Slots start at 1 and follow list order. loadStatus reads slots 1..profilesCount in
			// the same way.
			int i = 1;
			ObjectEnumerator it =  list.objectEnumerator();
			while( it.hasNext() )
			{
				Profile temp = it.nextObject();
				temp.save( file, i++ );
			}
			
			String state = file.save();
			App.saveState( state );
			Control.deltaTime.update();
		}
		return 0;
	}
	
	
	public final int loadStatus( String status )
	{
		// Clears everything first, so a load replaces the current state instead of merging into
		// it.
		profile = null;
		list.clear();

		RcmFile file = FileHelpers.createRcmFile();
		
		file.loadSpec( App.loadState() );
		
		for( int i = 1;i <= file.getFloat( "state::profilesCount", 0, 0 );i++ )
		{
			Profile temp = new Profile().init( (int)file.getFloat( "state::profile"+ String.valueOf(i) +"::global::id", 0, 0 ) );
			temp.load( file, i );
			if( temp.id ==  file.getFloat( "state::actProfileId", 0, 0 ) )
			{
				profile = temp;
			}
			list.addLast( temp );
		}
		
		firstRun = (int)file.getFloat( "state::firstRun", 0, 0 );
		gameWasRated = (int)file.getFloat( "state::gameWasRated", 0, 0 );
		rateScreenShowCount = (int)file.getFloat( "state::rateScreenShowCount", 0, 0 );
		socialPostSend = (int)file.getFloat( "state::socialPostSend", 0, 0 );
		lastGlobalPlayTime = (int)file.getFloat( "state::lastGlobalPlayTime", 0, 0 );
		
		newsletterDontShow = (int)file.getFloat( "state::newsletterDontShow", 0, 0 );
		newsletterSigned =(int)file.getFloat( "state::newsletterSigned", 0, 0 );
		newsletterTimestamp = (int)file.getFloat( "state::newsletterTimestamp", 0, 0 );
		newsletterDisplayCount = (int)file.getFloat( "state::newsletterDisplayCount", 0, 0 );
		
		// An empty state gets one new profile with id 1. If no profile's id matches actProfileId,
		// the last profile becomes active.
		if( list.count() == 0 ) { profile = new Profile().init( 1 ); list.addLast( profile ); }
		else
		if( profile == null ) { profile = list.last(); }
		
		Control.deltaTime.update();
		
		return 0;
	}
	
	
	
	public final int changeProfile( Profile selectedProfile )
	{
		GameGlobals.profileManager.profile = selectedProfile;
		saveStatus( 0 );
		return 0;
	}
	
	public final int renameProfile( Profile selectedProfile, String name )
	{
		selectedProfile.playerName = name;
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
			Profile temp = it.nextObject();
			if( temp.id > max )
			{
				max = temp.id;
			}
		}
		
		return max;
	}
	
	public final int createProfile( String name )
	{
		// The new profile also becomes the active one.
		if( list.count() < 1 )
		{ profile = new Profile().init( 1 ); }
		else
		{ profile = new Profile().init( maxId() + 1 ); }
		
		profile.playerName = name;
		
		list.addLast( profile );
		saveStatus( 0 );
		return 0;
	}
	
	
	public final int removeProfile( int id )
	{
		// With fewer than two profiles nothing is removed, so this path never empties the list.
		if( list.count() >= 2 )
		{
			ObjectEnumerator it =  list.objectEnumerator();
			while( it.hasNext() )
			{
				Profile temp = it.nextObject();
				if( temp.id == id )
				{
					list.remove( temp );
				}
			}
			
			// If the active profile was removed, the first remaining profile takes its place.
			if( profile.id == id )
			{
				profile = list.first();
			}
			saveStatus( 0 );
		}
		return 0;
	}
	
}
