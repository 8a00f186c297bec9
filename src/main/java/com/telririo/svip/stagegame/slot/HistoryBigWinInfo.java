/*
 * Holds a message and its time in epoch milliseconds, and formats that time relative to now.
 */
package com.telririo.svip.stagegame.slot;

import com.telririo.svip.base.BaseInfo;

public class HistoryBigWinInfo {

	private String content;
	private long time;
	public HistoryBigWinInfo(String content,long time) {
		this.content=content;
		this.time=time;
	}
	public String getContent() {
		return content;
	}
	public long getTime() {
		return time;
	}
	
	/**
	 * A time of 0 gives an empty string. An hour or more uses BaseInfo.formatTime, under a minute
	 * gives seconds, and anything else gives minutes and seconds, so 125000 ms gives 2 and 5.
	 */
	public String getTimeForMat(){
		String s = "";
		if(time!=0){
			long nowT = System.currentTimeMillis();
			long d=nowT-time;
			if(d>=1000*60*60){
				s =BaseInfo.formatTime(time);
			}else if(d<60*1000){
				s = (d/1000)+" giây trước";
			}else{
				s = (d/(60*1000))+" phút "+((int)(d%(60*1000))/1000)+" giây trước";
			}
		}
		return s;
	}
}
