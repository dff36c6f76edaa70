/*
 * Measures the time between calls in units of one target frame and counts frames per second.
 * p_SetFPS must run before p_Update2, because m_dDelta starts at 0 and is the divisor. p_Update2
 * is called once per frame, and p_Reset restarts timing after a pause. Every instance is kept in
 * the static m_DeltaList.
 */
package com.galdatix.als2;

class c_TDeltaTime {

    static c_List m_DeltaList;
    float m_dFps = 0.0f;
    float m_dDelta = 0.0f;
    int m_CurrTime = 0;
    /**
     * Starts at 0, so before p_Reset the first p_Update2 measures from time 0.
     */
    int m_OldTime = 0;
    int m_ElapsedTime = 0;
    int m_CheckTime = 0;
    int m_FPSCounter = 0;
    int m_CurrFps = 0;

    public final c_TDeltaTime m_TDeltaTime_new(){
        if (m_DeltaList == null) {
            m_DeltaList = new c_List().m_List_new();
        }
        // Every instance joins the shared static list; nothing here removes it.
        m_DeltaList.p_AddLast(this);
        return this;
    }

    public final int p_SetFPS(float newFps){
        this.m_dFps = newFps;
        // Milliseconds per target frame: 60 fps gives about 16.67 ms.
        this.m_dDelta = 1000.0f / this.m_dFps;
        return 0;
    }

    public final float p_Update2(){
        this.m_CurrTime = bb_functions.g_MilliSecs();
        this.m_ElapsedTime = this.m_CurrTime - this.m_OldTime;
        this.m_OldTime = this.m_CurrTime;
        // Once a second the frame count is copied into m_CurrFps; the frame that does the copy is
        // not counted.
        if (this.m_CurrTime > this.m_CheckTime) {
            this.m_CheckTime = this.m_CurrTime + 1000;
            this.m_CurrFps = this.m_FPSCounter;
            this.m_FPSCounter = 0;
        } else {
            this.m_FPSCounter++;
        }
        // Elapsed time in target frames: 33 ms at 60 fps returns about 1.98.
        return ((float) this.m_ElapsedTime) / this.m_dDelta;
    }

    /**
     * Restarts the measurement from now and returns 1.0, exactly one target frame.
     */
    public final float p_Reset(){
        this.m_CurrTime = bb_functions.g_MilliSecs();
        this.m_OldTime = this.m_CurrTime;
        this.m_ElapsedTime = (int) this.m_dDelta;
        return 1.0f;
    }

    public final int p_FPS(){
        return this.m_CurrFps;
    }
}
