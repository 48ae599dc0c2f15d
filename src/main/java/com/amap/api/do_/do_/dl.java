/*
 * Passes data to du along with a fixed key array and a fixed second array, for encryption or
 * decryption. Any failure returns an empty array instead of throwing.
 */
package com.amap.api.do_.do_;

public class dl {

    private static byte[] do__5 = "REPLACE_WITH_KEY".getBytes();
    private static byte[] if__4 = "0102030405060708".getBytes();
    private static int for__4 = 6;

    /**
     * 加密
     * @param srcData 明文数据
     */
    public static byte[] do__5(byte[] srcData) {
    	try{
    		return du.if__7(do__5, srcData ,if__4);
    	} catch(Throwable e){
    		return new byte[0];
    	}
    }

    /**
     * 解密
     * @param encrypted 已加密的数据
     */
    public static byte[] if__4(byte[] encrypted) {
    	// Only Exception is caught here, whereas encryption catches Throwable, so an Error from
    	// decryption still propagates.
    	try{
    		return du.do__9(do__5, encrypted ,if__4);
    	} catch(Exception e){
    		return new byte[0];
    	}
    }

}
