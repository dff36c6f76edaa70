/*
 * Builds a fresh 256-entry state on every call, so each call starts the keystream from its
 * beginning.
 */
package com.galdatix.als2;

/**
 * RC4 stream cipher used by c_TCrypto: key schedule over the key's character codes, then each input
 * character code is XORed with the next keystream byte. Returns one cipher byte (0..255) per character.
 */
class RC4 {

    public final int[] Encrypt(String inputString, String keyString){
        int[] s=new int[256];
        for(int i=0;i<256;i++){
            s[i]=i;
        }
        int keyLength=keyString.length();
        int j=0;
        // An empty key skips the schedule and leaves s in identity order.
        if(keyLength>0){
            for(int i=0;i<256;i++){
                // Only the low 8 bits of each key character count.
                j=(j+s[i]+(keyString.charAt(i%keyLength)&255))&255;
                int t=s[i];
                s[i]=s[j];
                s[j]=t;
            }
        }
        int[] result=new int[inputString.length()];
        int a=0;
        int b=0;
        for(int n=0;n<result.length;n++){
            a=(a+1)&255;
            b=(b+s[a])&255;
            int t=s[a];
            s[a]=s[b];
            s[b]=t;
            // Only the low 8 bits of each input character enter the XOR, and an empty input gives
            // an empty array.
            result[n]=((inputString.charAt(n)&255)^s[(s[a]+s[b])&255]);
        }
        return result;
    }
}
