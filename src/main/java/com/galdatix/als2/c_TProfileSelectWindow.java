/*
 * Pop-up window that lists every profile by name and lets the player select one, then create,
 * rename, delete or confirm. Setup builds the buttons, draw lays out a five-row framed list, and
 * update hit-tests that same layout to change selectedProfile and sends button clicks on to the
 * text-entry window, the delete window or the profile manager. selectedProfile is the state they
 * share: prepare seeds it with the active profile, update changes it, and free drops it. The base
 * window's fade drives both the panel slide and whether input is handled.
 */
package com.galdatix.als2;

class c_TProfileSelectWindow extends c_TWindow
{ public final c_TProfileSelectWindow m_TProfileSelectWindow_new() { super.m_TWindow_new(); return this; }

	c_TSimpleGui gui = null;
	/**
	 * The highlighted row. Rename, delete and confirm all act on this profile.
	 */
	c_TProfile  selectedProfile = null;
	
	/**
	 * Sin90 of alpha, refreshed in p_UpdateFade and reset to 0 in p_Prepare.
	 */
	float per = 0.0f;
	
	
	@Override
	public final int p_Setup()
	{
		// Button labels are entries 1 to 3 of the language's profile manager text file.
		c_TTxtFile txt = bb_classes.g_loadTxtFile( "txt/"+ GameGlobals.g_langDir +"/profileManager.txt" );
		
		gui = new c_TSimpleGui().m_TSimpleGui_new();
		
		// Button ids 23 (create), 25 (rename), 24 (delete) and 7 (confirm) are the ids that
		// update() reacts to.
		gui.p_Add( new c_TSimpleButton().m_TSimpleButton_new( 23, 349, 498, bb_classes.g_readTxtData( txt, 1 ),
										 null, -1, 1, 0.4f, 0.1f, new c_TColor().m_TColor_new( 68, 47, 28 ), 3, 0.0f, 0.0f, 3, 0, 0 ) );
		
		gui.p_Add( new c_TSimpleButton().m_TSimpleButton_new( 25, 456, 498, bb_classes.g_readTxtData( txt, 2 ),
										 null, -1, 1, 0.4f, 0.1f, new c_TColor().m_TColor_new( 68, 47, 28 ), 3, 0.0f, 0.0f, 3, 0, 0 ) );
		
		// The confirm button has no label and draws image 2 of the global resource set instead.
		gui.p_Add( new c_TSimpleButton().m_TSimpleButton_new( 7, 709, 541, "",
										 bb_MGlobalResources.g_rGlobal,
										 2, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 1 ) );
		
		
		// For "de" the delete button sits 10 px further right (585 instead of 575).
		String lang = GameGlobals.g_langDir;
		if( lang.compareTo( "de" ) == 0 )
		{
			gui.p_Add( new c_TSimpleButton().m_TSimpleButton_new( 24, 585, 498, bb_classes.g_readTxtData( txt, 3 ),
											 null, -1, 1, 0.4f, 0.1f, new c_TColor().m_TColor_new( 68, 47, 28 ), 3, 0.0f, 0.0f, 3, 0, 0 ) );
		}
		else
		{
			gui.p_Add( new c_TSimpleButton().m_TSimpleButton_new( 24, 575, 498, bb_classes.g_readTxtData( txt, 3 ),
											 null, -1, 1, 0.4f, 0.1f, new c_TColor().m_TColor_new( 68, 47, 28 ), 3, 0.0f, 0.0f, 3, 0, 0 ) );
		}
		
		m_aSpeed = 0.03f;
		return 0;
	}
	
	
	@Override
	public final int p_Draw2()
	{
		// Create is enabled only below five profiles, which is the number of rows the frame shows.
		// Delete needs at least two, matching the guard in removeProfile.
		if( GameGlobals.g_profileManager.list.count() < 5 )
		{ gui.p_GetItem( 23 ).p_SetState( 1, 1 ); } else { gui.p_GetItem( 23 ).p_SetState( 0, 0 ); }
		
		if( GameGlobals.g_profileManager.list.count() < 2 )
		{ gui.p_GetItem( 24 ).p_SetState( 0, 0 ); } else { gui.p_GetItem( 24 ).p_SetState( 1, 1 ); }
		
		
		// The font is set before any layout, because the TextWidth and TextHeight values below
		// depend on it.
		bb_functions.g_SetImageFont( bb_MFontManager.g_rFont.m_font[2] );
		
		// Push and pop keep the slide translation from affecting anything drawn after this window.
		bb_graphics.g_PushMatrix();
		// The panel slides 1024 px across the screen as alpha moves between 0 and 1. The sign
		// depends on dAlpha.
		if( m_dAlpha == 1.0f )
		{ bb_graphics.g_Translate( -1024.0f * bb_functions.g_Sin90( 1.0f - m_alpha ), 0.0f ); }
		else
		{ bb_graphics.g_Translate( 1024.0f * bb_functions.g_Sin90( 1.0f - m_alpha ), 0.0f ); }
		
		bb_graphics.g_DrawImage( bb_MGlobalResources.g_rGlobal.m_panelPopUp, 512.0f, 384.0f, 0 );
		
		
		bb_graphics.g_SetColor( 68.0f, 47.0f, 28.0f );
		
		// The row pitch is textHeight("A") + 18. With a height of 20 the pitch is 38, sy = 320 -
		// 10 + 38 - 45 - 37 = 266, and the frame spans 266 to 456.
		float sy = 320.0f - bb_functions.g__TextHeight( "A" ) / 2.0f + ( bb_functions.g__TextHeight( "A" ) + 18.0f ) - 45.0f - 37.0f;
		bb_graphics.g_DrawLine( 312.0f, sy, 712.0f, sy );
		bb_graphics.g_DrawLine( 312.0f, sy + ( bb_functions.g__TextHeight( "A" ) + 18.0f ) * 5.0f, 712.0f, sy +  ( bb_functions.g__TextHeight( "A" ) + 18.0f ) * 5.0f );
		
		bb_graphics.g_DrawLine( 312.0f, sy, 312.0f, sy +  ( bb_functions.g__TextHeight( "A" ) + 18.0f ) * 5.0f );
		bb_graphics.g_DrawLine( 712.0f, sy, 712.0f, sy +  ( bb_functions.g__TextHeight( "A" ) + 18.0f ) * 5.0f );
		
		
		int i = 0;
		ObjectEnumerator it =  GameGlobals.g_profileManager.list.objectEnumerator();
		while( it.hasNext() )
		{
			c_TProfile temp = it.nextObject();
			
			bb_graphics.g_SetColor( 68.0f, 47.0f, 28.0f );
			if( temp == selectedProfile )
			{
				// The highlight bar starts at 320 - h/2 + pitch*i - 45 and is 37 px tall. With h =
				// 20 and pitch = 38, row 1's bar spans 303 to 340.
				bb_graphics.g_DrawRect( 312.0f, 320.0f - bb_functions.g__TextHeight( "A" ) / 2.0f + ( bb_functions.g__TextHeight( "A" ) + 18.0f ) * i - 45.0f , 400.0f, 37.0f );
			}
			
			if( temp == selectedProfile )
			{ bb_graphics.g_SetColor( 255.0f, 255.0f, 255.0f ); }
			else
			{ bb_graphics.g_SetColor( 68.0f, 47.0f, 28.0f ); }
			
			// The name is centred on x = 512, and each row moves down by the same pitch as the
			// frame.
			bb_functions.g__DrawText( temp.m_playerName, (int)(512.0f - bb_functions.g__TextWidth(temp.m_playerName)*0.5f), (int)(320.0f - bb_functions.g__TextHeight(temp.m_playerName)*0.5f + ( bb_functions.g__TextHeight( "A" ) + 18.0f )*i - 35.0f), 0 );
			// The colour goes back to white so the gui buttons drawn next are not tinted.
			bb_graphics.g_SetColor( 255.0f, 255.0f, 255.0f );
			i++;
		}
		
		gui.p_Draw2();
		bb_graphics.g_PopMatrix();
		
		return 0;
	}
	
	
	@Override
	public final int p_UpdateFade()
	{ int rValue = super.p_UpdateFade(); per = bb_functions.g_Sin90( m_alpha ); return rValue; }
	@Override
	public final int p_Update2()
	{
		// The row index is counted the same way as in draw, so each hit box lines up with its row.
		int i = 0;
		// Input is handled only when the base fade step returns 0.
		if( p_UpdateFade() == 0 )
		{
			gui.p_Update2();
			
			ObjectEnumerator it =  GameGlobals.g_profileManager.list.objectEnumerator();
			while( it.hasNext() )
			{
				c_TProfile temp = it.nextObject();
				// The hit box is the drawn name padded by 5 px on each side. It must stay in step
				// with the text position in draw(). When boxes overlap, the later profile wins.
				if( GameGlobals.g_mouse.m_leftHolded != 0 )
				if( GameGlobals.g_mouse.p_InRect( (int)(512.0f-bb_functions.g__TextWidth(temp.m_playerName)*0.5f - 5.0f), (int)(320.0f - bb_functions.g__TextHeight(temp.m_playerName)*0.5f+(18.0f + bb_functions.g__TextHeight( "A" ))*i - 5.0f - 35.0f), (int)(bb_functions.g__TextWidth(temp.m_playerName)+10.0f), (int)(bb_functions.g__TextHeight(temp.m_playerName)+10.0f) ) != 0 )
				{
					selectedProfile = temp;
				}
				
				i++;
			}
			
			// Create and rename open the same text-entry window. They are told apart by the id
			// passed to Init5, and rename also passes the current name.
			if( gui.m_clickedId == 23 )
			{
				GameGlobals.g_mainMenu.p_AddWindow( GameGlobals.g_enterTextWindow );
				GameGlobals.g_enterTextWindow.p_Init5( 23, "" );
			}
			if( gui.m_clickedId == 25 )
			{
				GameGlobals.g_mainMenu.p_AddWindow( GameGlobals.g_enterTextWindow );
				GameGlobals.g_enterTextWindow.p_Init5( 25, selectedProfile.m_playerName );
			}
			if( gui.m_clickedId == 24 )
			{
				// The delete window gets the id and name before it is added. The removal itself
				// does not happen here.
				GameGlobals.g_deleteProfileWindow.m_profileId = selectedProfile.m_id;
				GameGlobals.g_deleteProfileWindow.m_profileName = selectedProfile.m_playerName;
				GameGlobals.g_mainMenu.p_AddWindow( GameGlobals.g_deleteProfileWindow );
				// Delete hands over to the confirmation window and closes this one. Create and
				// rename leave this window open.
				p_Close();
			}
			
			
			if( gui.m_clickedId == 7 )
			{
				// Confirm goes through changeProfile, which makes the selection active and saves.
				GameGlobals.g_profileManager.changeProfile( selectedProfile );
				p_Close();
			}
			
			
			// Clearing the gui here keeps a click from being handled again on the next frame.
			if( gui.m_clickedId != 0 )
			{
				gui.p_Clear();
			}
		}
		
		
		return 0;
	}
	
	
	@Override
	public final int p_Prepare()
	{
		super.p_Prepare();
		per = 0.0f;
		// Drops any click left over from an earlier opening.
		gui.p_Clear();
		
		// Opens with the active profile preselected.
		selectedProfile = GameGlobals.g_profileManager.m_profile;
		return 0;
	}
	
	@Override
	public final int p_Free()
	{
		// Clearing it means a reopened window always starts from prepare's preselection.
		selectedProfile = null;
		return 0;
	}
	
}
