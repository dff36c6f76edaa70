package com.galdatix.als2;

class ProfileSelectWindow extends Window
{ public final ProfileSelectWindow init() { super.init(); return this; }

	SimpleGui gui = null;
	Profile  selectedProfile = null;
	
	float per = 0.0f;
	
	
	@Override
	public final int setup()
	{
		TxtFile txt = FileHelpers.loadTxtFile( "txt/"+ GameGlobals.langDir +"/profileManager.txt" );
		
		gui = new SimpleGui().init();
		
		// Button ids 23 (create), 25 (rename), 24 (delete) and 7 (confirm) are the ids that
		// update() reacts to.
		gui.add( new SimpleButton().init( 23, 349, 498, FileHelpers.readTxtData( txt, 1 ),
										 null, -1, 1, 0.4f, 0.1f, new Color().init( 68, 47, 28 ), 3, 0.0f, 0.0f, 3, 0, 0 ) );
		
		gui.add( new SimpleButton().init( 25, 456, 498, FileHelpers.readTxtData( txt, 2 ),
										 null, -1, 1, 0.4f, 0.1f, new Color().init( 68, 47, 28 ), 3, 0.0f, 0.0f, 3, 0, 0 ) );
		
		gui.add( new SimpleButton().init( 7, 709, 541, "",
										 GlobalResources.rGlobal,
										 2, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 1 ) );
		
		
		// For "de" the delete button sits 10 px further right (585 instead of 575).
		String lang = GameGlobals.langDir;
		if( lang.compareTo( "de" ) == 0 )
		{
			gui.add( new SimpleButton().init( 24, 585, 498, FileHelpers.readTxtData( txt, 3 ),
											 null, -1, 1, 0.4f, 0.1f, new Color().init( 68, 47, 28 ), 3, 0.0f, 0.0f, 3, 0, 0 ) );
		}
		else
		{
			gui.add( new SimpleButton().init( 24, 575, 498, FileHelpers.readTxtData( txt, 3 ),
											 null, -1, 1, 0.4f, 0.1f, new Color().init( 68, 47, 28 ), 3, 0.0f, 0.0f, 3, 0, 0 ) );
		}
		
		aSpeed = 0.03f;
		return 0;
	}
	
	
	@Override
	public final int draw()
	{
		// Create is enabled only below five profiles, which is the number of rows the frame shows.
		// Delete needs at least two, matching the guard in removeProfile.
		if( GameGlobals.profileManager.list.count() < 5 )
		{ gui.getItem( 23 ).setState( 1, 1 ); } else { gui.getItem( 23 ).setState( 0, 0 ); }
		
		if( GameGlobals.profileManager.list.count() < 2 )
		{ gui.getItem( 24 ).setState( 0, 0 ); } else { gui.getItem( 24 ).setState( 1, 1 ); }
		
		
		Functions.setImageFont( FontManager.rFont.font[2] );
		
		Graphics.pushMatrix();
		// The panel slides 1024 px across the screen as alpha moves between 0 and 1. The sign
		// depends on dAlpha.
		if( dAlpha == 1.0f )
		{ Graphics.translate( -1024.0f * Functions.sin90( 1.0f - alpha ), 0.0f ); }
		else
		{ Graphics.translate( 1024.0f * Functions.sin90( 1.0f - alpha ), 0.0f ); }
		
		Graphics.drawImage( GlobalResources.rGlobal.panelPopUp, 512.0f, 384.0f, 0 );
		
		
		Graphics.setColor( 68.0f, 47.0f, 28.0f );
		
		// The row pitch is textHeight("A") + 18. With a height of 20 the pitch is 38, sy = 320 -
		// 10 + 38 - 45 - 37 = 266, and the frame spans 266 to 456.
		float sy = 320.0f - Functions.textHeight( "A" ) / 2.0f + ( Functions.textHeight( "A" ) + 18.0f ) - 45.0f - 37.0f;
		Graphics.drawLine( 312.0f, sy, 712.0f, sy );
		Graphics.drawLine( 312.0f, sy + ( Functions.textHeight( "A" ) + 18.0f ) * 5.0f, 712.0f, sy +  ( Functions.textHeight( "A" ) + 18.0f ) * 5.0f );
		
		Graphics.drawLine( 312.0f, sy, 312.0f, sy +  ( Functions.textHeight( "A" ) + 18.0f ) * 5.0f );
		Graphics.drawLine( 712.0f, sy, 712.0f, sy +  ( Functions.textHeight( "A" ) + 18.0f ) * 5.0f );
		
		
		int i = 0;
		ObjectEnumerator it =  GameGlobals.profileManager.list.objectEnumerator();
		while( it.hasNext() )
		{
			Profile temp = it.nextObject();
			
			Graphics.setColor( 68.0f, 47.0f, 28.0f );
			if( temp == selectedProfile )
			{
				Graphics.drawRect( 312.0f, 320.0f - Functions.textHeight( "A" ) / 2.0f + ( Functions.textHeight( "A" ) + 18.0f ) * i - 45.0f , 400.0f, 37.0f );
			}
			
			if( temp == selectedProfile )
			{ Graphics.setColor( 255.0f, 255.0f, 255.0f ); }
			else
			{ Graphics.setColor( 68.0f, 47.0f, 28.0f ); }
			
			// The name is centred on x = 512, and each row moves down by the same pitch as the
			// frame.
			Functions.drawText( temp.playerName, (int)(512.0f - Functions.textWidth(temp.playerName)*0.5f), (int)(320.0f - Functions.textHeight(temp.playerName)*0.5f + ( Functions.textHeight( "A" ) + 18.0f )*i - 35.0f), 0 );
			Graphics.setColor( 255.0f, 255.0f, 255.0f );
			i++;
		}
		
		gui.draw();
		Graphics.popMatrix();
		
		return 0;
	}
	
	
	@Override
	public final int updateFade()
	{ int rValue = super.updateFade(); per = Functions.sin90( alpha ); return rValue; }
	@Override
	public final int update()
	{
		int i = 0;
		if( updateFade() == 0 )
		{
			gui.update();
			
			ObjectEnumerator it =  GameGlobals.profileManager.list.objectEnumerator();
			while( it.hasNext() )
			{
				Profile temp = it.nextObject();
				// The hit box is the drawn name padded by 5 px on each side. It must stay in step
				// with the text position in draw(). When boxes overlap, the later profile wins.
				if( GameGlobals.mouse.leftHolded != 0 )
				if( GameGlobals.mouse.inRect( (int)(512.0f-Functions.textWidth(temp.playerName)*0.5f - 5.0f), (int)(320.0f - Functions.textHeight(temp.playerName)*0.5f+(18.0f + Functions.textHeight( "A" ))*i - 5.0f - 35.0f), (int)(Functions.textWidth(temp.playerName)+10.0f), (int)(Functions.textHeight(temp.playerName)+10.0f) ) != 0 )
				{
					selectedProfile = temp;
				}
				
				i++;
			}
			
			if( gui.clickedId == 23 )
			{
				GameGlobals.mainMenu.addWindow( GameGlobals.enterTextWindow );
				GameGlobals.enterTextWindow.init( 23, "" );
			}
			if( gui.clickedId == 25 )
			{
				GameGlobals.mainMenu.addWindow( GameGlobals.enterTextWindow );
				GameGlobals.enterTextWindow.init( 25, selectedProfile.playerName );
			}
			if( gui.clickedId == 24 )
			{
				GameGlobals.deleteProfileWindow.profileId = selectedProfile.id;
				GameGlobals.deleteProfileWindow.profileName = selectedProfile.playerName;
				GameGlobals.mainMenu.addWindow( GameGlobals.deleteProfileWindow );
				// Delete hands over to the confirmation window and closes this one. Create and
				// rename leave this window open.
				close();
			}
			
			
			if( gui.clickedId == 7 )
			{
				GameGlobals.profileManager.changeProfile( selectedProfile );
				close();
			}
			
			
			// Clearing the gui here keeps a click from being handled again on the next frame.
			if( gui.clickedId != 0 )
			{
				gui.clear();
			}
		}
		
		
		return 0;
	}
	
	
	@Override
	public final int prepare()
	{
		super.prepare();
		per = 0.0f;
		gui.clear();
		
		// Opens with the active profile preselected.
		selectedProfile = GameGlobals.profileManager.profile;
		return 0;
	}
	
	@Override
	public final int free()
	{
		selectedProfile = null;
		return 0;
	}
	
}
