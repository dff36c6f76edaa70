/*
 * One entry of an RCM key/value file: an id, a type code and a list of values kept as strings.
 * setValue stores a value at an index and grows the array when needed. toTxt renders the entry as
 * one text line, quoting string values and writing whole numbers without a fraction.
 */
package com.galdatix.als2;

class c_TRCMEntry
{ public final c_TRCMEntry m_TRCMEntry_new() { m__id = ""; return this; }
	
	String m__id = "";
	/**
	 * Starts empty. setValue is the only method here that grows it.
	 */
	String[] value = bb_std_lang.emptyStringArray;
	int m__type = 0;
	
	
	public final int p_setValue( String val, int index )
	{
		// Grows the array to index + 1 and keeps the old entries. Writing past the end never
		// throws.
		if( bb_std_lang.length( value ) < index + 1 )
		{
			// For example, with 2 values and index 4 the new array has length 5: slots 0 and 1 are
			// copied and slot 4 is set.
			String[] newArr = bb_std_lang.stringArray(index + 1);
			for( int i = 0;i <= bb_std_lang.length(value) - 1;i++ )
			{
				newArr[i] = value[i];
			}
			
			newArr[index] = val;
			value = newArr;
		}
		else
		{
			value[index] = val;
		}
		return 0;
	}
	
	/**
	 * Produces id = "a", "b" for strings, or id = 3, 2.5 for numbers. Other types get only "id =
	 * ". At least one value is required.
	 */
	public final String p_toTxt()
	{
		String st = "";
		
		c_StringStack stack = new c_StringStack().m_StringStack_new2();
		
		stack.p_Push16(m__id);
		stack.p_Push16(" = ");
		
		
		// st keeps the first value for the number path below.
		st = value[0];
		
		if( m__type == bb_classes.g__RCM_string )
		{
			stack.p_Push16("\"");
			stack.p_Push16(value[0]);
			stack.p_Push16("\"");
		}
		
		int number;
		
		// an empty number is written as 0
		if( m__type == bb_classes.g__RCM_number && value[0].compareTo( "" ) == 0 ) { value[0] = "0"; st = "0"; }
		
		if( m__type == bb_classes.g__RCM_number )
		{
			// A whole number loses its fraction: "3.0" becomes "3", while "2.5" stays as it is.
			// Text that is not a number makes parseFloat throw.
			number = (int)Float.parseFloat(st.trim());
			if( number == Float.parseFloat(st.trim()) )
			{ st = String.valueOf( number ); }
			
			stack.p_Push16(st);
		}
		
		if( bb_std_lang.length(value) > 1 )
		{
			// Each value after the first gets a leading ", " and the same quoting or number
			// handling as the first.
			for( int i = 1;i <= bb_std_lang.length(value) - 1;i++ )
			{
				String s = value[i];
				
				if( m__type == bb_classes.g__RCM_string )
				{
					stack.p_Push16(", ");
					stack.p_Push16("\"");
					stack.p_Push16(s);
					stack.p_Push16("\"");
				}
				
				if( m__type == bb_classes.g__RCM_number )
				{
					// Here the blank is replaced only in the local copy, whereas value[0] above is
					// changed in the array itself.
					if( s.compareTo( "" ) == 0 ) { s = "0"; }
					
					number = (int)Float.parseFloat(s.trim());
					if( number == Float.parseFloat(s.trim()) )
					{
						s = String.valueOf( number );
					}
					
					stack.p_Push16(", ");
					stack.p_Push16(s);
				}
			}
		}
		
		return stack.p_Join("");
	}
	
}
