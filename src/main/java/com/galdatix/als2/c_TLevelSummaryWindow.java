/*
 * Shows the end-of-level summary panel: the level name, the player's three resource counts, a
 * "cards × multiplier = gold" line, up to three earned stars, a best-score row and two buttons.
 * p_Prepare copies the results from GameGlobals.g_solitaireGame and the profile and resets every
 * animation value, so it must run before the window is shown again. p_Update2 drives a staged
 * animation: first the panel text fades in, then the stars fly in one after another, then the
 * collected gold is sent off in small TResCharger chunks. p_Draw2 lays out the gold line and
 * stores the gold icon's screen position, which p_Update2 uses as the starting point of each
 * charger.
 */
package com.galdatix.als2;

class c_TLevelSummaryWindow extends c_TWindow{
    c_TSimpleGui m_gui=null;
    /**
     * Resource counts shown beside the three resource icons; slot 0 is filled in p_Prepare with
     * this level's gold taken off.
     */
    int[] m_res=new int[3];
    String[] m_txt=bb_std_lang.stringArray(4);
    public final c_TLevelSummaryWindow m_TLevelSummaryWindow_new(){
        super.m_TWindow_new();
        this.m_gui=new c_TSimpleGui().m_TSimpleGui_new();
        // Speed for the inherited fade, which p_UpdateFade drives and p_Draw2 applies through
        // m_alpha.
        this.m_aSpeed=0.025f;
        return this;
    }
    @Override
    public final int p_Setup(){
        // The text file is picked by the current language folder, so each language supplies its
        // own copy.
        c_TTxtFile t_txtFil=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/levelEndScreen.txt");
        for(int t_i=0;t_i<=3;t_i=t_i+1){
            // Text lines are 1-based, so line t_i+1 goes into slot t_i.
            this.m_txt[t_i]=bb_classes.g_readTxtData(t_txtFil,t_i+1);
        }
        // Button ids 6 and 39 are the values p_Update2 compares against m_clickedId to restart the
        // level or move on.
        this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(6,412,660,"",bb_MGlobalResources.g_rGlobal,7,1,0.4f,0.1f,null,-1,-512.0f,-384.0f,3,0,0));
        this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(39,612,660,"",bb_MGlobalResources.g_rGlobal,2,1,0.4f,0.1f,null,-1,-512.0f,-384.0f,3,0,0));
        // Items are looked up by the same ids and cast so that their m_adX and m_adY can be set
        // after construction.
        bb_std_lang.as(c_TSimpleButton.class,this.m_gui.p_GetItem(6)).m_adX=20.0f;
        bb_std_lang.as(c_TSimpleButton.class,this.m_gui.p_GetItem(6)).m_adY=20.0f;
        bb_std_lang.as(c_TSimpleButton.class,this.m_gui.p_GetItem(39)).m_adX=20.0f;
        bb_std_lang.as(c_TSimpleButton.class,this.m_gui.p_GetItem(39)).m_adY=20.0f;
        return 0;
    }
    String m_levelString="";
    int m_cards=0;
    String m_multipler="";
    int m_goldAdd=0;
    int m_collectedGold=0;
    /**
     * Gold icon position in unscaled screen coordinates, rewritten on every p_Draw2 and read by
     * p_Update2 as each charger's start point.
     */
    float m_goldX=.0f;
    float m_goldY=.0f;
    /**
     * Alpha for the panel contents, rising from 0 to 1; the gold transfer waits until it reaches
     * 1.
     */
    float m_per=.0f;
    @Override
    public final int p_Draw2(){
        bb_graphics.g_PushMatrix();
        // All panel drawing is relative to the screen centre (512,384) and scaled by the fade
        // value m_alpha.
        bb_graphics.g_Translate(512.0f,384.0f);
        bb_graphics.g_Scale(this.m_alpha,this.m_alpha);
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelSummary,0.0f,0.0f,0);
        bb_graphics.g_SetAlpha(this.m_per);
        bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[4]);
        bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
        // The expression reduces to minus half the text width, which centres the level name on the
        // panel.
        bb_functions.g__DrawText(this.m_levelString,(int)(512.0f-bb_functions.g__TextWidth(this.m_levelString)/2.0f-512.0f),-266,0);
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_lsRes[0],-40.0f,76.0f,0);
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_lsRes[1],-40.0f,136.0f,0);
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_lsRes[2],-40.0f,196.0f,0);
        bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[3]);
        bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
        // Each value is centred on its icon row: panel-relative y 66, 126 and 186, less half a
        // line height, plus 10.
        bb_functions.g__DrawText(String.valueOf(this.m_res[0]),10,(int)(450.0f-bb_functions.g__TextHeight("A")/2.0f+10.0f-384.0f),0);
        bb_functions.g__DrawText(String.valueOf(this.m_res[1]),10,(int)(510.0f-bb_functions.g__TextHeight("A")/2.0f+10.0f-384.0f),0);
        bb_functions.g__DrawText(String.valueOf(this.m_res[2]),10,(int)(570.0f-bb_functions.g__TextHeight("A")/2.0f+10.0f-384.0f),0);
        // First pass only measures the gold line, using the same pieces and spacing as the drawing
        // pass below, so the line can be centred.
        int t_w=(int)bb_functions.g__TextWidth(String.valueOf(this.m_cards)+" ");
        t_w=(int)((int)((int)(t_w+bb_functions.g_ImageWidth(bb_MGlobalResources.g_rSolitaire.m_lsRes[4]))+bb_functions.g__TextWidth(" x "))+bb_functions.g__TextWidth(this.m_multipler));
        if(this.m_goldAdd!=0){
            t_w=(int)(t_w+bb_functions.g__TextWidth(" "+this.m_txt[0]));
        }
        t_w=(int)((int)((int)(t_w+bb_functions.g__TextWidth(" = "))+bb_functions.g__TextWidth(String.valueOf(this.m_collectedGold)+" "))+bb_functions.g_ImageWidth(bb_MGlobalResources.g_rSolitaire.m_lsRes[3]));
        // Start x is minus half the total width; for example, a width of 300 gives a start of
        // -150.
        t_w=-(t_w)/2;
        int t_h=6;
        bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
        // Drawing pass: each piece is drawn at t_w, and t_w then moves past it.
        bb_functions.g__DrawText(String.valueOf(this.m_cards),t_w,(int)((float)t_h-bb_functions.g__TextHeight("A")/2.0f),0);
        t_w=(int)(t_w+bb_functions.g__TextWidth(String.valueOf(this.m_cards)+" "));
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_lsRes[4],(float)t_w,(float)t_h-bb_functions.g_ImageHeight(bb_MGlobalResources.g_rSolitaire.m_lsRes[4])/2.0f,0);
        bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
        t_w=(int)(t_w+bb_functions.g_ImageWidth(bb_MGlobalResources.g_rSolitaire.m_lsRes[4]));
        bb_functions.g__DrawText(" x ",t_w,(int)((float)t_h-bb_functions.g__TextHeight("A")/2.0f),0);
        t_w=(int)(t_w+bb_functions.g__TextWidth(" x "));
        bb_functions.g__DrawText(this.m_multipler,t_w,(int)((float)t_h-bb_functions.g__TextHeight("A")/2.0f),0);
        t_w=(int)(t_w+bb_functions.g__TextWidth(this.m_multipler));
        // The extra text is drawn and measured only when m_goldAdd is set, matching the measuring
        // pass.
        if(this.m_goldAdd!=0){
            bb_functions.g__DrawText(" "+this.m_txt[0],t_w,(int)((float)t_h-bb_functions.g__TextHeight("A")/2.0f),0);
        }
        if(this.m_goldAdd!=0){
            t_w=(int)(t_w+bb_functions.g__TextWidth(" "+this.m_txt[0]));
        }
        bb_functions.g__DrawText(" = ",t_w,(int)((float)t_h-bb_functions.g__TextHeight("A")/2.0f),0);
        t_w=(int)(t_w+bb_functions.g__TextWidth(" = "));
        bb_functions.g__DrawText(String.valueOf(this.m_collectedGold),t_w,(int)((float)t_h-bb_functions.g__TextHeight("A")/2.0f),0);
        t_w=(int)(t_w+bb_functions.g__TextWidth(String.valueOf(this.m_collectedGold)+" "));
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_lsRes[3],(float)t_w,(float)t_h-bb_functions.g_ImageHeight(bb_MGlobalResources.g_rSolitaire.m_lsRes[3])/2.0f,0);
        // 512 and 384 are added back because the chargers are drawn after PopMatrix, in screen
        // space; m_alpha scaling is not applied to this point.
        this.m_goldX=(float)(t_w)+bb_functions.g_ImageWidth(bb_MGlobalResources.g_rSolitaire.m_lsRes[3])/4.0f+512.0f;
        this.m_goldY=(float)t_h+bb_functions.g_ImageHeight(bb_MGlobalResources.g_rSolitaire.m_lsRes[3])/4.0f+5.0f+384.0f;
        // Star slots: index 0 is the left star, index 2 the right star, and index 1 the raised
        // middle star, which uses its own images.
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_lsStarBack[1],0.0f,-144.0f,0);
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_lsStarBack[0],-112.0f,-124.0f,0);
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_lsStarBack[0],112.0f,-124.0f,0);
        bb_graphics.g_SetAlpha(this.m_starPer[1]);
        // While progress p runs from 0 to 1, the star drops from 200 units above its slot and
        // shrinks from twice its size to normal; at p=0.5 it sits at y=-244 with scale 1.5.
        bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_lsStar[1],0.0f,-144.0f-200.0f*(1.0f-this.m_starPer[1]),0.0f,1.0f+(1.0f-this.m_starPer[1])*1.0f,1.0f+(1.0f-this.m_starPer[1])*1.0f,0);
        bb_graphics.g_SetAlpha(this.m_starPer[0]);
        bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_lsStar[0],-112.0f-100.0f*(1.0f-this.m_starPer[0]),-124.0f-180.0f*(1.0f-this.m_starPer[0]),0.0f,1.0f+(1.0f-this.m_starPer[0])*1.0f,1.0f+(1.0f-this.m_starPer[0])*1.0f,0);
        bb_graphics.g_SetAlpha(this.m_starPer[2]);
        bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_lsStar[0],112.0f+100.0f*(1.0f-this.m_starPer[2]),-124.0f-180.0f*(1.0f-this.m_starPer[2]),0.0f,1.0f+(1.0f-this.m_starPer[2])*1.0f,1.0f+(1.0f-this.m_starPer[2])*1.0f,0);
        bb_graphics.g_SetAlpha(this.m_per);
        bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
        bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
        int t_w6=0;
        // txt[3] is used when this level set a new best score; otherwise txt[2] is used.
        if(this.m_newBestScore!=0){
            t_w6=(int)(t_w6+bb_functions.g__TextWidth(this.m_txt[3]));
        }else{
            t_w6=(int)(t_w6+bb_functions.g__TextWidth(this.m_txt[2]));
        }
        // The row width is the label plus three and a half star-slot widths plus a 10-unit gap,
        // and it is then halved to find the centred start x.
        t_w6=t_w6+bb_MGlobalResources.g_rSolitaire.m_bsStarBack.p_Width()*3+bb_MGlobalResources.g_rSolitaire.m_bsStarBack.p_Width()/2+10;
        t_w6=-(t_w6)/2;
        t_h=-47;
        if(this.m_newBestScore!=0){
            bb_functions.g__DrawText(this.m_txt[3],t_w6,(int)((float)t_h-bb_functions.g__TextHeight(this.m_txt[3])/2.0f),0);
        }else{
            bb_functions.g__DrawText(this.m_txt[2],t_w6,(int)((float)t_h-bb_functions.g__TextHeight(this.m_txt[2])/2.0f),0);
        }
        if(this.m_newBestScore!=0){
            t_w6=(int)(t_w6+bb_functions.g__TextWidth(this.m_txt[3]));
        }else{
            t_w6=(int)(t_w6+bb_functions.g__TextWidth(this.m_txt[2]));
        }
        // The first slot starts half a slot width plus 10 after the label; each later slot is one
        // slot width further on.
        t_w6=t_w6+bb_MGlobalResources.g_rSolitaire.m_bsStarBack.p_Width()/2+10;
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_bsStarBack,t_w6,t_h,0);
        // Slots are filled from left to right while m_bestScore exceeds 0, 1 and 2, so a best
        // score of 2 fills the first two.
        if(this.m_bestScore>0){
            bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_bsStar,t_w6,t_h,0);
        }
        t_w6=t_w6+bb_MGlobalResources.g_rSolitaire.m_bsStarBack.p_Width();
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_bsStarBack,t_w6,t_h,0);
        if(this.m_bestScore>1){
            bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_bsStar,t_w6,t_h,0);
        }
        t_w6=t_w6+bb_MGlobalResources.g_rSolitaire.m_bsStarBack.p_Width();
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_bsStarBack,t_w6,t_h,0);
        if(this.m_bestScore>2){
            bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_bsStar,t_w6,t_h,0);
        }
        bb_graphics.g_SetAlpha(1.0f);
        this.m_gui.p_Draw2();
        bb_graphics.g_PopMatrix();
        // Chargers are drawn after the matrix is popped, so they are neither translated nor scaled
        // with the panel.
        c_Enumerator50 t_enum=this.m_chargers.p_ObjectEnumerator();
        while(t_enum.p_HasNext()){
            c_TResCharger t_ch=t_enum.p_NextObject();
            if(t_ch.m_active!=0){
                t_ch.p_Draw2();
            }
        }
        return 0;
    }
    c_List46 m_chargers=(new c_List46()).m_List_new();
    /**
     * Gold not yet sent off in chargers; it counts down from m_collectedGold.
     */
    int m_goldCounter=0;
    /**
     * Gold per charger; the last charger gets the smaller remainder.
     */
    int m_chargerValue=0;
    /**
     * 50 ms tick timer; one charger is spawned each time it reaches 1.
     */
    float m_stepPer=.0f;
    int m_coinSoundPlayed=0;
    float m_per2=.0f;
    int m_stars=0;
    /**
     * One flag per star so its sound plays only once.
     */
    int[] m_starSnd=new int[3];
    /**
     * Target progress for each star: 1 if earned, otherwise 0.
     */
    float[] m_starDPer=new float[3];
    int m_bestScore=0;
    int m_newBestScore=0;
    float[] m_starPer=new float[3];
    @Override
    public final int p_Update2(){
        // The tutorial updates every frame, even while the window is still fading.
        GameGlobals.g_tutorial.p_Update3(GameGlobals.g_solitaireGame.levelId,0);
        // Nothing below runs until p_UpdateFade returns 0.
        if(p_UpdateFade()==0){
            GameGlobals.g_particleEngine.p_Update2();
            // Panel contents fade in over 500 ms, with the step worked out for 60 frames per
            // second.
            this.m_per=bb_functions.g_UpdatePer(this.m_per,1.0f,bb_functions.g_TimeToPerStep(500,60.0f),-1.0f);
            if(this.m_per==1.0f){
                // Stars animate in order left, right, middle, each starting only once the one
                // before it reaches exactly 1; a star with target 0 stays at 0 and stops the
                // chain.
                this.m_starPer[0]=bb_functions.g_UpdatePer(this.m_starPer[0],this.m_starDPer[0],bb_functions.g_TimeToPerStep(350,60.0f),-1.0f);
            }
            if(this.m_starPer[0]==1.0f){
                this.m_starPer[2]=bb_functions.g_UpdatePer(this.m_starPer[2],this.m_starDPer[2],bb_functions.g_TimeToPerStep(350,60.0f),-1.0f);
            }
            if(this.m_starPer[2]==1.0f){
                this.m_starPer[1]=bb_functions.g_UpdatePer(this.m_starPer[1],this.m_starDPer[1],bb_functions.g_TimeToPerStep(350,60.0f),-1.0f);
            }
            for(int t_i=0;t_i<=2;t_i=t_i+1){
                // The star sound plays when a star's progress passes 0.25.
                if(this.m_starPer[t_i]>0.25f && this.m_starSnd[t_i]==0){
                    this.m_starSnd[t_i]=1;
                    GameGlobals.g_globalSound.p_PlayMySound(22,0,1);
                }
            }
            // The gold transfer and button handling wait until the panel text has fully faded in.
            if(this.m_per<1.0f){
                return 0;
            }
            // m_per2 adds a further 500 ms pause before the first charger.
            this.m_per2=bb_functions.g_UpdatePer(this.m_per2,1.0f,bb_functions.g_TimeToPerStep(500,60.0f),-1.0f);
            if(this.m_per2==1.0f){
                this.m_stepPer=bb_functions.g_UpdatePer(this.m_stepPer,1.0f,bb_functions.g_TimeToPerStep(50,60.0f),-1.0f);
            }
            if(this.m_stepPer==1.0f){
                this.m_stepPer=0.0f;
                // Example: 23 gold with chunks of 2 gives eleven chargers worth 2; then the count
                // of 1 is below the chunk size, so a last charger worth 1 is sent and the counter
                // reaches 0.
                if(this.m_goldCounter!=0){
                    if(this.m_goldCounter>=this.m_chargerValue){
                        this.m_goldCounter=this.m_goldCounter-this.m_chargerValue;
                    }else{
                        this.m_chargerValue=this.m_goldCounter;
                        this.m_goldCounter=0;
                    }
                    // Each charger gets the gold icon position, a second point offset from 473,447
                    // by half the distance on each axis, the fixed point 473,447 and its chunk
                    // value; for example, gold at 673,397 gives 573,422.
                    this.m_chargers.p_AddLast46(new c_TResCharger().m_TResCharger_new((int)this.m_goldX,(int)this.m_goldY,(int)(473.0f+bb_math.g_Abs2(this.m_goldX-473.0f)/2.0f),(int)(447.0f-bb_math.g_Abs2(447.0f-this.m_goldY)/2.0f),473,447,this.m_chargerValue));
                    // The coin sound plays only with the first charger.
                    if(this.m_coinSoundPlayed==0){
                        this.m_coinSoundPlayed=1;
                        GameGlobals.g_globalSound.p_PlayMySound(23,0,1);
                    }
                }
            }
            c_Enumerator50 t_enum=this.m_chargers.p_ObjectEnumerator();
            while(t_enum.p_HasNext()){
                c_TResCharger t_ch=t_enum.p_NextObject();
                if(t_ch.m_active!=0){
                    t_ch.p_Update5(1);
                }
            }
            this.m_gui.p_Update2();
            int t_clicked=this.m_gui.m_clickedId;
            // Button 39 leads to the outro at level id 300, to the newsletter screen when
            // g_CheckNewsletter returns non-zero, and to the kingdom screen otherwise.
            if(t_clicked==39){
                if(GameGlobals.g_profileManager.m_profile.m_actLevelId==300){
                    GameGlobals.g_control.p_SetScreen("OUTRO",0);
                }else if(bb_MCommerce.g_CheckNewsletter()!=0){
                    GameGlobals.g_newsletterScreen.m_initFromGame=1;
                    GameGlobals.g_control.p_SetScreen("NEWSLETTER_SCREEN",0);
                }else{
                    GameGlobals.g_control.p_SetScreen("KINGDOM",0);
                }
            }else if(t_clicked==6){
                BBMonkeyGame.FlurryLogEventWithParam("game - restart level","level",this.m_levelString);
                GameGlobals.g_control.p_SetScreen("FLOW_RESTART",0);
            }
            if(this.m_gui.m_clickedId!=0){
                this.m_gui.p_Clear();
            }
        }
        return 0;
    }
    @Override
    public final int p_Prepare(){
        super.p_Prepare();
        this.m_gui.p_Clear();
        this.m_chargers.p_Clear();
        // The profile's gold less this level's gold, so the counter shows the amount from before
        // this level's reward.
        this.m_res[0]=GameGlobals.g_profileManager.m_profile.m_resource[0]-GameGlobals.g_solitaireGame.m_collectedGold;
        this.m_res[1]=GameGlobals.g_profileManager.m_profile.m_resource[1];
        this.m_res[2]=GameGlobals.g_profileManager.m_profile.m_resource[2];
        this.m_cards=GameGlobals.g_solitaireGame.collectedCards;
        this.m_multipler=bb_functions.g_CutFloat(GameGlobals.g_solitaireGame.multipler);
        this.m_collectedGold=GameGlobals.g_solitaireGame.m_collectedGold;
        this.m_goldCounter=this.m_collectedGold;
        // Chunk size depends on the total: 10 by default, 5 for at most 100, 2 for at most 50; for
        // example, 80 gold gives sixteen chargers of 5.
        this.m_chargerValue=10;
        if(this.m_goldCounter<=100){
            this.m_chargerValue=5;
        }
        if(this.m_goldCounter<=50){
            this.m_chargerValue=2;
        }
        // Owning shop item 16 adds txt[0] to the gold line.
        if(GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(16)){
            this.m_goldAdd=1;
        }else{
            this.m_goldAdd=0;
        }
        this.m_levelString=GameGlobals.g_solitaireGame.levelString;
        this.m_stars=GameGlobals.g_solitaireGame.stars;
        this.m_bestScore=GameGlobals.g_solitaireGame.lastBestScore;
        this.m_newBestScore=GameGlobals.g_solitaireGame.newBestScore;
        for(int t_i=0;t_i<=2;t_i=t_i+1){
            this.m_starPer[t_i]=0.0f;
        }
        // Earned stars are filled in the order left, right, middle, matching the order they
        // animate in p_Update2.
        if(this.m_stars>0){
            this.m_starDPer[0]=1.0f;
        }else{
            this.m_starDPer[0]=0.0f;
        }
        if(this.m_stars>1){
            this.m_starDPer[2]=1.0f;
        }else{
            this.m_starDPer[2]=0.0f;
        }
        if(this.m_stars>2){
            this.m_starDPer[1]=1.0f;
        }else{
            this.m_starDPer[1]=0.0f;
        }
        // Every animation timer and sound flag is reset so the sequence replays from the start
        // each time.
        this.m_per=0.0f;
        this.m_per2=0.0f;
        this.m_stepPer=0.0f;
        for(int t_i2=0;t_i2<=2;t_i2=t_i2+1){
            this.m_starSnd[t_i2]=0;
        }
        this.m_coinSoundPlayed=0;
        return 0;
    }
}
