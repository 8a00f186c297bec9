/*
 * Splits text on each "#" into arr; String.split drops trailing empty pieces.
 */
package com.telririo.svip.object;

public class TextIntroductionInfo {
	public String []arr;
	public TextIntroductionInfo(String txt){
		arr = txt.split("#");
	}
}
