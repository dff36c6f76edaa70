/*
 * Turns the int array returned by the cipher's Encrypt into a hex string with two upper-case
 * digits per element. m_TCrypto_new must run before p_Encrypt, because it creates the cipher that
 * p_Encrypt calls; the two hex helpers are static and need no instance.
 */
package com.galdatix.als2;

class c_TCrypto {

    RC4 cipher=null;

    public final c_TCrypto m_TCrypto_new(){
        cipher=new RC4();
        return this;
    }

    // Formats num as eight upper-case hex digits, most significant first
    public static String m_ToHex( int num ){

        int i;
        int digit;

        final int[] buffer = new int[9];

        // i counts bits down from 32 in steps of 4, so the write index (i-4)>>2 runs from 7 down
        // to 0 and the lowest nibble lands in the last slot; since every nibble is masked, -1
        // still gives "FFFFFFFF".
        for( i=32;i>0 ; ){

            digit=(num&15)+48;

            // Skips the seven characters between '9' and 'A', so nibble values 10 to 15 become 'A'
            // to 'F'.
            if( digit>57 ) digit+=7;

            buffer[ ((i-=4)>>2) ]=digit;
            num=(num>>4);
        }

        return bb_std_lang.fromChars( buffer );
    }

    public static String m_IntArrayToHexString( int[] intArray  ){

        String tmpString;
        int counter;
        String outString="";

        // An empty array returns an empty string.
        for( counter=0;counter<bb_std_lang.length( intArray );counter++){

            tmpString=m_ToHex( intArray[counter] );
            // Keeps only the last two digits, the low byte: 0x12345AB7 contributes "B7", so the
            // output has two characters per element.
            outString=outString+bb_std_lang.slice(tmpString,6,8);
        }

        return outString;
    }

    public final String p_Encrypt( String inputString,String keyString ){

        int[] val=cipher.Encrypt(inputString,keyString);

        return m_IntArrayToHexString( val );
    }
}
