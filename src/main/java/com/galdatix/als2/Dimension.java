/*
 * Holds a rectangle's position, size, derived corners and a rotation, with initializers that fill
 * them and return the same object for chaining.
 */
package com.galdatix.als2;

class Dimension {

    float m_x = 0.0f;
    float m_y = 0.0f;
    float m_w = 0.0f;
    float m_h = 0.0f;
    float m_x1 = 0.0f;
    float m_y1 = 0.0f;
    float m_x2 = 0.0f;
    float m_y2 = 0.0f;
    int m_rot = 0;

    public final Dimension m_TDim_new(int x,int y,int width,int height){
        this.m_x = x;
        this.m_y = y;
        this.m_w = width;
        this.m_h = height;
        this.m_x1 = this.m_x;
        this.m_y1 = this.m_y;
        // The far corner is the origin plus the size: x=10 with width=30 gives m_x2=40.
        this.m_x2 = this.m_x + this.m_w;
        this.m_y2 = this.m_y + this.m_h;
        return this;
    }

    public final Dimension init2(int x,int y,int rot){
        this.m_x = x;
        this.m_y = y;
        this.m_rot=rot;
        return this;
    }

    public final Dimension m_TDim_new3(){
        return this;
    }
}
