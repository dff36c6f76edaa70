package com.galdatix.als2;

class RcmEntry
{ public final RcmEntry init() { id = ""; return this; }
	
	String id = "";
	String[] value = StdLang.emptyStringArray;
	int type = 0;
	
	
	public final int setValue( String val, int index )
	{
		// Grows the array to index + 1 and keeps the old entries. Writing past the end never
		// throws.
		if( StdLang.length( value ) < index + 1 )
		{
			String[] newArr = StdLang.newStringArray(index + 1);
			for( int i = 0;i <= StdLang.length(value) - 1;i++ )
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
	public final String toTxt()
	{
		String st = "";
		
		StringStack stack = new StringStack().init();
		
		stack.push(id);
		stack.push(" = ");
		
		
		st = value[0];
		
		if( type == FileHelpers.rcmTypeString )
		{
			stack.push("\"");
			stack.push(value[0]);
			stack.push("\"");
		}
		
		int number;
		
		// an empty number is written as 0
		if( value[0].compareTo( "" ) == 0 ) { value[0] = "0"; st = "0"; }
		
		if( type == FileHelpers.rcmTypeNumber )
		{
			// A whole number loses its fraction: "3.0" becomes "3", while "2.5" stays as it is.
			// Text that is not a number makes parseFloat throw.
			number = (int)Float.parseFloat(st.trim());
			if( number == Float.parseFloat(st.trim()) )
			{ st = String.valueOf( number ); }
			
			stack.push(st);
		}
		
		if( StdLang.length(value) > 1 )
		{
			for( int i = 1;i <= StdLang.length(value) - 1;i++ )
			{
				String s = value[i];
				
				if( type == FileHelpers.rcmTypeString )
				{
					stack.push(", ");
					stack.push("\"");
					stack.push(s);
					stack.push("\"");
				}
				
				if( type == FileHelpers.rcmTypeNumber )
				{
					if( s.compareTo( "" ) == 0 ) { s = "0"; }
					
					number = (int)Float.parseFloat(s.trim());
					if( number == Float.parseFloat(s.trim()) )
					{
						s = String.valueOf( number );
					}
					
					stack.push(", ");
					stack.push(s);
				}
			}
		}
		
		return stack.join("");
	}
	
}
