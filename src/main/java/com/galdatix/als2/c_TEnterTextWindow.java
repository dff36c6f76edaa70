/*
 * Text entry popup for naming a profile. The caller sets the mode and the starting text with
 * p_Init5, and p_Prepare turns keyboard input on and resets the cursor. Each p_Update2 first
 * checks the entered name against existing profiles; once the fade settles, it handles mouse
 * clicks and typed keys. Escape and Enter set the same click ids as the cancel and confirm
 * buttons, so both inputs share one path. Confirm creates or renames a profile, and every close
 * turns the keyboard off again.
 */
package com.galdatix.als2;

class c_TEnterTextWindow extends c_TWindow{

    String[] m_caption = bb_std_lang.stringArray(2);
    c_TSimpleGui m_gui = null;
    int m_mode = 0;
    String m_text = "";
    int m_m = 0;
    String m_ch = "_";
    /**
     * Eased copy of m_alpha, set in p_UpdateFade.
     */
    float m_per = 0.0f;
    /**
     * Blink counter, reset in p_Prepare.
     */
    float m_c = 0.0f;

    public final c_TEnterTextWindow m_TEnterTextWindow_new(){
        super.m_TWindow_new();
        return this;
    }

    @Override
    public final int p_Setup(){

        c_TTxtFile t=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/profileManager.txt");

        this.m_caption[0]=bb_classes.g_readTxtData(t,7);
        this.m_caption[1]=bb_classes.g_readTxtData(t,5);
        // Created here, so p_Prepare and p_Update2 need p_Setup to have run first.
        this.m_gui=(new c_TSimpleGui()).m_TSimpleGui_new();
        this.m_gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(19,673,272,"",bb_MGlobalResources.g_rGlobal,0,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
        this.m_gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(20,362,272,"",bb_MGlobalResources.g_rGlobal,1,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
        this.m_aSpeed=0.05f;
        return 0;
    }

    /**
     * typ 23 creates a new profile and 25 renames the selected one; with any other value the
     * confirm button only closes the window.
     */
    public final int p_Init5(int typ,String txt){
        // The stored mode is compared against 23 and 25 in p_Update2, both for the clash check and
        // on confirm.
        this.m_mode=typ;
        this.m_text=txt;
        return 0;
    }

    @Override
    public final int p_Draw2(){

        int textX;

        bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
        bb_graphics.g_PushMatrix();
        // Slides down from 384 pixels above while m_alpha rises to 1.
        bb_graphics.g_Translate(0.0f,-384.0f*bb_functions.g_Sin90(1.0f-this.m_alpha));
        bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_panelPopUp,512.0f,192.0f,0.0f,0.85f,0.85f,0);
        bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
        bb_functions.g_drawSpecText(this.m_caption[m_m],284,120,444.0f,"CENTER",-1.0f,null,5,0);
        // Centred on the text without the cursor, so the blinking cursor never shifts it.
        textX=(int)(512.0f-(bb_functions.g__TextWidth(this.m_text)/2.0f));
        bb_functions.g__DrawText(this.m_text+this.m_ch,textX,165,0);
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        this.m_gui.p_Draw2();
        bb_graphics.g_PopMatrix();

        return 0;
    }

    @Override
    public final int p_UpdateFade(){
        int v;
        v=super.p_UpdateFade();
        this.m_per=bb_functions.g_Sin90(this.m_alpha);
        return v;
    }

    public final int p_UpdateKeyboard(){

        // Reads one character per call, so at most one key is handled each update.
        final int c=bb_input.g_GetChar();

        if (c!=0) {

            // Escape cancels and Enter confirms by setting the click id of button 20 or 19.
            if( c==27 ){

                this.m_gui.m_clickedId=20;

            }else if( c==13 ){

                this.m_gui.m_clickedId=19;

            }else if( c==8 ){

                this.m_text=bb_std_lang.slice(this.m_text,0,this.m_text.length()-1);

            }else if( this.m_text.length()<15 ){

                // Any other non-zero code is appended as a character while the text is shorter
                // than 15 characters; further input is dropped.
                this.m_text=this.m_text+String.valueOf((char)c);
            }
        }
        return 0;
    }

    @Override
    public final int p_Update2(){
        ObjectEnumerator profiles=null;

        // m_m selects the caption: 1 when the entered name is already taken
        this.m_m=0;
        // The clash check runs on every update, even during the fade. Rename skips the selected
        // profile, so keeping its own name is allowed. Names are compared exactly, case-sensitive.
        profiles=GameGlobals.g_profileManager.list.objectEnumerator();
        while( profiles.hasNext() ){
            final c_TProfile t = profiles.nextObject();
            if( this.m_mode==25 && t!=GameGlobals.g_profileSelectWindow.selectedProfile && t.m_playerName.compareTo(this.m_text)==0 ){this.m_m=1;}
            if( this.m_mode==23 && t.m_playerName.compareTo(this.m_text)==0 ){this.m_m=1;}
        }

        if( p_UpdateFade()==0 ){

            this.m_gui.p_Update2();
            // Keys are read after the gui update, so an Escape or Enter in the same frame replaces
            // any mouse click id.
            p_UpdateKeyboard();
            m_c+=bb_functions.g_TimeToPerStep(500,60.0f)*bb_MControl.g_delta;
            // The cursor alternates between "_" and blank as the integer part of m_c changes.
            if( (int)m_c % 2!=0 ){
                m_ch=" ";
            }else{
                m_ch="_";
            }
            // An empty or already taken name leaves the window open; the click is only cleared
            // below.
            if( this.m_gui.m_clickedId==19 && this.m_m==0 && this.m_text.length()>0 ){
                if( this.m_mode==25 ){
                    // Renames the profile held as selected in the profile selection window, the
                    // same one the clash check skipped.
                    GameGlobals.g_profileManager.p_RenameProfile(GameGlobals.g_profileSelectWindow.selectedProfile, this.m_text);
                }
                if( this.m_mode==23 ){
                    GameGlobals.g_profileManager.p_CreateProfile(this.m_text);
                    // The profile the manager now holds as current becomes the selection.
                    GameGlobals.g_profileSelectWindow.selectedProfile=GameGlobals.g_profileManager.m_profile;
                }
                p_Close();
                // Paired with g_EnableKeyboard in p_Prepare, on both confirm and cancel.
                bb_input.g_DisableKeyboard();
            }
            if( this.m_gui.m_clickedId==20 ){
                p_Close();
                bb_input.g_DisableKeyboard();
            }
            // Clicks that were not acted on, such as a refused confirm, are cleared here as well,
            // so confirm must be pressed again after the name is changed.
            if( this.m_gui.m_clickedId!=0 ){
                this.m_gui.p_Clear();
            }
        }
        return 0;
    }

    @Override
    public final int p_Prepare(){
        super.p_Prepare();
        this.m_per=0.0f;
        this.m_gui.p_Clear();
        bb_input.g_EnableKeyboard();
        // Sets the shared timer's last time to now, so its next elapsed time starts from the
        // window opening.
        bb_MControl.g_deltaTime.p_Update2();
        this.m_c=0.0f;
        this.m_ch="_";
        return 0;
    }

    /**
     * Releases nothing; the gui and the captions stay on the window.
     */
    @Override
    public final int p_Free(){
        return 0;
    }
}
