/*
 * Builds a polygon's vertex array from a flat int array of alternating x, y values.
 */
package com.galdatix.als2;

class c_TPolygon extends Object{
	c_TPoint[] m_point=new c_TPoint[0];
	public final c_TPolygon m_TPolygon_new(int[] points){
		if(bb_std_lang.length(points)%2>0){
			bb_std_lang.error("Polygon creating error");
		}
		m_point=new c_TPoint[bb_std_lang.length(points)/2];
		// For {0,0,10,5} this yields two points, (0,0) and (10,5).
		for(int i=0;i<=bb_std_lang.length(points)-1;i+=2){
			m_point[i/2]=new c_TPoint().m_TPoint_new((float)(points[i]),(float)(points[i+1]));
		}
		return this;
	}
	public final c_TPolygon m_TPolygon_new2(){
		m_point=new c_TPoint[0];
		return this;
	}
}
