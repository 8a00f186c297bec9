package com.telririo.svip.object;

// SKELETON
public class RoomInfo {
    public RoomInfo() {}
    public void setId(byte p0) {}
    public void setLevel(byte p0) {}
    public void setMoney(long p0) {}
    public void setName(String p0) {}
    public void setNeedMoney(long p0) {}
    public void setnUser(short p0) {}
}
