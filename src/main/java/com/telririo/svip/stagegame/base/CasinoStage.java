package com.telririo.svip.stagegame.base;

// SKELETON
public class CasinoStage extends com.telririo.svip.stagegame.base.GameStage {
    public CasinoStage(com.telririo.svip.screens.MainScreen p0) { super(p0); }
    public com.badlogic.gdx.scenes.scene2d.Actor btn_sansang = new com.badlogic.gdx.scenes.scene2d.Actor();
    public com.telririo.svip.stagegame.base.ChatTable chat;
    public boolean isExit;
    public boolean isPlaying;
    public boolean isStart;
    public String masterID;
    public com.telririo.svip.base.ABSUser[] players = new com.telririo.svip.base.ABSUser[0];
    public void InfoCardPlayerInTbl(com.telririo.svip.network.Message p0) {}
    public void allCardFinish(String p0, int[] p1) {}
    public void disableAllBtnTable() {}
    public int getPlayer(String p0) { return (int) 0; }
    public void onAddCardTbl(com.telririo.svip.network.Message p0) {}
    public void onAttachCard(String p0, String p1, int[] p2, int[] p3) {}
    public void onBalanceCard(String p0, String p1, int p2) {}
    public void onBeGinXocDia(byte p0) {}
    public void onBeGinXocDia_mobat(byte p0) {}
    public void onBeGinXocDia_timedatcuoc(byte p0) {}
    public void onBeginRiseBacay(com.telririo.svip.network.Message p0) {}
    public void onCardFlip(byte p0) {}
    public void onCardXepMB(int[] p0) {}
    public void onChanAllCardFinished(com.telririo.svip.network.Message p0) {}
    public void onChanBiBao(String p0, String p1) {}
    public void onChanChiu(com.telririo.svip.network.Message p0) {}
    public void onChanChonBaiCai(com.telririo.svip.network.Message p0) {}
    public void onChanChonBaiNoc(com.telririo.svip.network.Message p0) {}
    public void onChanGameOver(com.telririo.svip.network.Message p0) {}
    public void onChanHoaCaLang(com.telririo.svip.network.Message p0) {}
    public void onChanHuyBanChoi(String p0) {}
    public void onChanStart(com.telririo.svip.network.Message p0) {}
    public void onChanTraCua(com.telririo.svip.network.Message p0) {}
    public void onChanU(com.telririo.svip.network.Message p0) {}
    public void onChanWaitingU(String p0) {}
    public void onCuoc3Cay(com.telririo.svip.network.Message p0) {}
    public void onDropPhomSuccess(String p0, int[] p1) {}
    public void onEatCardChan(byte p0, byte p1, String p2, String p3) {}
    public void onEatCardSuccess(String p0, String p1, int p2) {}
    public void onFinalMauBinh(String p0) {}
    public void onFinishGame(com.telririo.svip.network.Message p0) {}
    public void onFinishTurn() {}
    public void onFireCard(String p0, String p1, int[] p2) {}
    public void onFireCardFail() {}
    public void onFlip3Cay(com.telririo.svip.network.Message p0) {}
    public void onGetCardNocSuccess(String p0, int p1) {}
    public void onHaveNickTheo(long p0, String p1, com.telririo.svip.network.Message p2) {}
    public void onHoiBaoXam(byte p0) {}
    public void onInfo(com.telririo.svip.network.Message p0) {}
    public void onInfoWinPlayer(java.util.Vector<com.telririo.svip.object.InfoWinTo> p0, java.util.Vector<com.telririo.svip.object.InfoWinTo> p1) {}
    public void onInfome(com.telririo.svip.network.Message p0) {}
    public void onJoinTablePlaySuccess(com.telririo.svip.network.Message p0) {}
    public void onJoinView(com.telririo.svip.network.Message p0) {}
    public void onMsgChat(String p0, String p1, String p2) {}
    public void onNemDaocu(int p0, String p1, String p2) {}
    public void onNhanCacMucCuocXD(com.telririo.svip.network.Message p0) {}
    public void onNickBaoXam(String p0) {}
    public void onNickCuoc(long p0, long p1, long p2, String p3, com.telririo.svip.network.Message p4) {}
    public void onNickSkip(String p0, String p1) {}
    public void onNickSkip(String p0, com.telririo.svip.network.Message p1) {}
    public void onPhomha(com.telririo.svip.network.Message p0) {}
    public void onRankMauBinh(com.telririo.svip.network.Message p0) {}
    public void onSetMoneyTable(long p0) {}
    public void onStartForView(String[] p0, com.telririo.svip.network.Message p1) {}
    public void onTimeAuToStart(byte p0) {}
    public void onUpdateCUA(com.telririo.svip.network.Message p0) {}
    public void onUpdateMoneyTbl(com.telririo.svip.network.Message p0) {}
    public void onWinMauBinh(String p0, byte p1) {}
    public void onXocDia_datcuoc(String p0, byte p1, long p2, byte p3) {}
    public void onXocDia_datgapdoi(com.telririo.svip.network.Message p0) {}
    public void onXocDia_datlai(com.telririo.svip.network.Message p0) {}
    public void onXocDia_huycua_lamcai(com.telririo.svip.network.Message p0) {}
    public void onXocDia_huycuoc(com.telririo.svip.network.Message p0) {}
    public void onXocDia_lichsu(com.telririo.svip.network.Message p0) {}
    public void onXocDia_timeDungCuoc(com.telririo.svip.network.Message p0) {}
    public void onXuongChan(String p0, String p1) {}
    public void removePlayer(String p0) {}
    public void resetCasino() {}
    public void resetData() {}
    public void resetGameChan() {}
    public void setLuatChoi(byte p0) {}
    public void setMaster(String p0) {}
    public void setPlayerInfo(com.telririo.svip.object.PlayerInfo p0, Object p1) {}
    public void setPlayerInfoView(com.telririo.svip.object.PlayerInfo p0, byte p1) {}
    public void setTableName(String p0) {}
    public void setTurn(String p0, com.telririo.svip.network.Message p1) {}
    public void startFlip(byte p0, long p1) {}
    public void startTableOk(int[] p0, com.telririo.svip.network.Message p1, String[] p2) {}
}
