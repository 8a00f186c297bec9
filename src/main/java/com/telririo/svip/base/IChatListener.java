/*
 * Declares one callback per kind of event, with no default bodies, so an implementing class must
 * define every method. Most methods take the whole Message and read their fields from it; others
 * take values already pulled out, such as nicks as Strings, card codes as int or byte and money
 * amounts mostly as long. Interface methods are implicitly public and abstract, so the public
 * modifier on each changes nothing. Several names are close to each other or overloaded, so each
 * call has to be matched to its exact signature.
 */
package com.telririo.svip.base;

import com.telririo.svip.network.Message;

public interface IChatListener {

    public void onActive(Message msg);

    public void onInfoMom(String message);


    public void onInfoSlot(Message msg);

    public void onJoinX2(Message msg);

    public void onListEvent(Message msg);

    public void onListEventNew(Message msg);

    public void onInfoNhiemvu(Message msg);

    public void onTopPlayer(Message msg);

    public void onInfoU(String message);

    public void InfoCardPlayerInTbl(Message msg);

    public void onInfoPockerTbale(Message msg);

    public void onStartForView(Message msg);

    public void onJoinView(Message msg);

    public void onExitView(Message msg);

    public void startFlip(Message msg);

    public void onTimeAuToStart(Message msg);

    public void onJoinVQMM(Message msg);

    public void onStartVQMM(Message msg);

    /**
     * Receives only the new master's nick, not a Message.
     */
    public void onSetNewMaster(String nickMaster);

    public void onStartSuccess(Message msg);

    public void onStartFail(String message);

    public void onTimestartTaixiu(Message msg);

    /**
     * moneyLeft and nickBefore come as separate values beside the Message.
     */
    public void onNickTheo(long moneyLeft, String nickBefore, Message msg);

    public void onNotInvite(String nick);

    public void onSetTurn(Message msg);

    public void onReady(Message msg);

    public void onDetailUser(Message msg);

    public void onGameID(Message msg);

    public void onPopupNotify(Message msg);

    /**
     * moneyLeft, betMoney and wantBet are all long, so the compiler does not check their order.
     */
    public void onNickCuoc(long moneyLeft, long betMoney, long wantBet, String nickBefore, Message msg);

    /**
     * Takes no arguments, unlike onNickCuoc, so an implementer learns of the failure but gets no
     * detail.
     */
    public void onNickCuocFail();

    /**
     * Overloaded with onNickSkip(String, String) below. A call with null as the second argument
     * matches both and does not compile; casting the null to Message or to String picks one.
     */
    public void onNickSkip(String nick, Message msg);

    public void oninfoTaiXiu(Message msg);

    public void onFlip3Cay(Message msg);

    public void onThongKe(Message msg);

    public void onCuocTaiXiu(Message msg);


    public void onJoinTableSuccess(Message msg);


    /**
     * Chosen when the second argument is a String; a Message picks the form above.
     */
    public void onNickSkip(String nickSkip, String nickNext);

    public void onJoinTableFail(String message);

    /**
     * master and nick are both Strings, so swapping them still compiles.
     */
    public void onUserExitTable(int id, String master, String nick);

    public void onMuaLieng(String message);

    public void onExitForView();

    public void onChanChiu(Message msg);

    public void onBeginRiseBacay(Message msg);

    public void onGetHistoryJackPot(Message msg);

    public void onTopGift(Message msg);

    public void onCreateTable(Message msg);

    public void onGetHistoryBigWin(Message msg);

    public void onChonBaiNoc(Message msg);

    public void onSoiCau(Message msg);

    public void onStartPokerMini(Message msg);

    public void onJoinGame(Message msg);

    public void onFinishGame(Message msg);

    public void onKickFail();

    public void onKickOK();

    public void onBeGinXocDia(Message msg);

    public void onFinishTurnTLMN(Message msg);

    public void onLucky(Message msg);

    public void onXocDia_cac_mucuoc(Message msg);

    public void onXocDia_lichsu(Message msg);

    public void onXocDia_datcuoc(Message msg);

    public void onXocDia_timeDungCuoc(Message msg);

    public void onXocDia_updateCUA(Message msg);

    public void onXocDia_datgapdoi(Message msg);

    public void onXocDia_huycuoc(Message msg);

    public void onXocDia_datlai(Message msg);

    public void onXocDia_huycua_lamcai(Message msg);

    public void onStartBauCua(Message msg);

    public void onJoinBauCua(Message msg);

    public void onCuocBauCua(Message msg);


    public void onWaitForStartBauCua(Message msg);

    public void onUpdateMoneyBauCua(Message msg);

    public void onGetHistoryBauCua(
            Message msg);

    public void onGetHistoryAllBauCua(Message msg);

    public void onUpdateMoneyXeng(Message msg);

    /**
     * cuocMoi and currentBet are adjacent longs, so swapping them still compiles; betType is a
     * String, not a number.
     */
    public void onAddMoreMoney(String betType, long cuocMoi, long currentBet);

    public void onGameOverBauCua(Message msg);

    public void onResultMiniGame(Message msg);

    public void onSelectKBonus(Message msg);

    public void onShowKBonus();

    public void onBauCuaGetBetInfo(Message msg);

    public void onSpinFree(Message msg);

    public void onResultFreeSpin(Message msg);

    public void onSelectX2(Message msg);

    public void onGameOverCoTruyen(Message msg);

    public void onGameMiniCoTruyen(Message msg);

    public void onReconnectGameminiCotruyen(Message msg);

    public void onReconnectX2(Message msg);

    public void onCuocQuaySo(Message msg);

    public void onStartQuaySo(Message msg);


    public void onBeGinXocDia_mobat(Message msg);

    public void onBeGinXocDia_timedatcuoc(Message msg);

    /**
     * Despite the set prefix, this is a callback like the rest: abstract and returning void.
     */
    public void setItemInfoVQHP(Message msg);

    /**
     * Separate from updateMoneyHu at the end of the interface; both must be implemented, and
     * defining one does not satisfy the other.
     */
    public void onUpdateMoneyHu(Message msg);

    public void onJoinRoomSuccess(String table);

    public void onMuaVongQuay(Message msg);

    public void onGameOverVongQuay(Message msg);

    public void onGetBoxGift(Message msg);

    public void onHistoryGetGift(Message msg);

    public void onGetHistory(Message msg);

    public void onGameOverVQHP(Message msg);


    public void onGetInfoVongQuay(Message msg);

    public void onListRoom(Message msg);

    /**
     * The count comes as its own int beside the Message, as in onUpdateWaittingRoom and
     * onListTable.
     */
    public void onUpdateRoom(int soLuongPhong, Message msg);

    public void onJoinTablePlaySuccess(Message msg);

    public void onUpdateWaittingRoom(int size, Message msg);

    public void onBaosam(Message msg);

    public void onDropPhomSuccess(String nickThaphom, int[] listHaBai);

    public void onDropPhomFail();

    public void onBaoBinh(Message msg);

    public void onPass();

    public void onFinalMauBinh(String name);

    public void onJoinTablePlayFail(String message);

    /**
     * battype is a byte, so its values run from -128 to 127.
     */
    public void onWinMauBinh(String username, byte battype);

    public void onRankUser(String nickTo, int rank);

    public void onRankMauBinh(Message msg);

    public void onUpdateRank(Message msg);

    public void onConnectionFail();

    public void onListTable(int size, Message msg);

    public void onListUserInRoom(Message msg);

    /**
     * Unlike onUserExitTable, no master nick is passed, only the id and the nick.
     */
    public void onUserExitRoom(int id, String nick);

    /**
     * level is a byte, limited to -128 to 127.
     */
    public void onVipLevelUp(byte level);

    public void onExitBauCua();

    public void onExitRoom();

    public void onExitRoomSlot();

    public void onListItem(Message msg);

    public void onListProduct(Message msg);

    public void onUpdateProfile(int idAvata, String displayName);

    public void onMsgChat(String nick, String str);

    public void onLoginSuccess(Message msg);

    /**
     * The error code comes as an int beside a text message, while onLoginSuccess gets the whole
     * Message.
     */
    public void onLoginFail(int iError, String message);

    public void onLoginfirst(Message msg);


    public void onRegFail(String message);

    public void onUnReadMessage(Message msg);

    public void onUpdateMoneyTbl(Message msg);

    public void onListBetMoney(Message msg);

    public void onChooseBetMonetPKMN(Message msg);

    public void onAutoDaoVang(Message msg);

    public void daovang(Message msg);

    public void onSetMoneyTable(long moneyTable);

    public void InfoGift2(Message msg);

    public void onFriendList(Message msg);

    public void onDeleteFriend(Message msg);

    /**
     * Success carries the avatar number as an int, while onBuyAvatarFail carries a String.
     */
    public void onBuyAvatarSuccess(int iAvatar);

    public void onRequestAddFriend(Message msg);


    public void onFireCard(String nick, String cuocGa, int[] card);

    public void onFireCardFail();

    /**
     * int card[] is the older array form and means the same as int[] card. name and nick are both
     * Strings, and card and cardRs are both int arrays, so either pair can be swapped without
     * error.
     */
    public void onAttachCard(String name, String nick, int card[], int cardRs[]);


    /**
     * isSame is a String, not a boolean, here and in onEatCardSuccess.
     */
    public void onBalanceCard(String nick, String isSame, int card);

    public void onChanWaitingU(String nick);

    /**
     * nick and cart are both Strings; only position tells them apart.
     */
    public void onXuongChan(String nick, String cart);

    public void onUpdateNhiemvu(Message msg);

    public void onReceiveFreeMoney(Message msg);

    public void onGetMoney();

    public void onUseItem(int itemType);


    /**
     * card and cardEat are both bytes, so only position tells them apart.
     */
    public void onEatCardChan(byte card, byte cardEat, String nickLang, String nickBocat);

    public void onGetCardNocSuccess(String nick, int card);

    public void onChangeName(Message msg);

    public void onInfoMe(Message msg);

    public void onEatCardSuccess(String isSame, String nickEat, int card);

    public void onEatCardFail();


    public void onGetCardNocFail();

    /**
     * card is an int here, while onEatCardChan takes card codes as bytes.
     */
    public void onGetCard(int card);

    public void onSysKick();

    public void onGetBetOdds(Message msg);

    public void onChanStart(Message msg);

    public void onGetAlertLink(Message msg);

    public void onBuyAvatarFail(String err);

    public void onPostGoogle(Message msg);


    public void onGetListInfoXS(Message msg);


    public void onReceiveImageAvatar(Message msg);

    public void onStoreAvatar(Message msg);

    public void onGetListXS(Message msg);

    public void onCapNhatXSFail(Message msg);

    public void onCuoc3Cay(Message msg);

    public void onChipToXu(Message msg);

    public void onChonBaiCai(Message msg);

    public void onResponseInviteOK(String nick);

    public void onResponseRefusetInvite(String nick);

    /**
     * nickBao and nickBiBao are both Strings, so their order is not checked.
     */
    public void onChanBiBao(String nickBao, String nickBiBao);

    public void onSendMessage(Message msg);

    public void onHistory(Message msg);

    public void onChangeBetMoney(Message msg);

    public void onListInvite(Message msg);

    public void onTop(Message msg);


    public void onAddNickSucCess(String nickNew);

    public void onAddNickFail(String error);

    public void onHistoryMiniGame(Message msg);

    public void onMessageServer(String message);


    public void onAutostartTaixiu(Message msg);

    public void onAddCardTbl(Message msg);

    public void onAllCardPlayerFinish(Message msg);


    public void onItemInfoTCT(Message msg);

    public void onEatCard(int card);

    public void onFightCaro(Message msg);

    /**
     * The whole rule arrives as a single byte.
     */
    public void onChangeRuleTbl(byte rule);

    public void onShit(Message msg);

    public void onExitPokerMini();


    public void onGameOverPokerMini(Message msg);


    /**
     * bet, minMoney and maxMoney are three adjacent longs. Pass them in declared order, since a swap
     * compiles silently.
     */
    public void onInvite(String nick, String name, byte idGame, short tableID, long bet, long minMoney, long maxMoney, byte roomId);

    public void onReceiveAddNickChat(Message msg);

    public void onUpdateVersion(Message msg);

    /**
     * Overloads the Message form above; the two never clash because their argument counts differ.
     * linkUpdate, linkAnhUpdate and text are all Strings.
     */
    public void onUpdateVersion(String linkUpdate, String linkAnhUpdate, String text);

    public void onGetPhoneCSKH(Message msg);

    public void onInfoSMS(Message msg);

    public void onSMS9029(Message msg);

    public void onCardXepMB(Message msg);

    public void onJoinRoom(byte roomId);

    /**
     * money is an int here, while most money values in this interface are long, so an amount above
     * 2,147,483,647 needs a narrowing cast and wraps to a wrong value.
     */
    public void trackPayment(int type, int money);

    public void onListAvatar(Message msg);

    public void onUpdataAvata(Message msg);

    public void onJoinRoomSlot(Message msg);

    public void infoWinPlayer(Message msg);

    /**
     * The avatar comes as an int, while onUserJoinTable passes both an avatar String and an
     * avatarId int.
     */
    public void onAvatarMe(String nick, int avatar);

    public void onBuyItem(Message msg);

    public void onCardFlip(Message msg);

    public void onChanAllCardFinished(Message msg);

    public void onChanGameOver(Message msg);

    public void onChanHoaCaLang(Message msg);

    public void onChanHuyBanChoi(String nickName);

    public void onChanTraCua(Message msg);

    public void onChanU(Message msg);

    public void onChatFriend(Message msg);

    /**
     * nick, message and displayName are all Strings, so only position tells them apart.
     */
    public void onChatMessage(String nick, String message, boolean isMe, String displayName);

    public void onDelItem(int itemId);

    public void onDelMessage(Message msg);

    public void onDisConnect();

    public void onExitVongQuay(Message msg);

    public void onFireCT(String nick, int[] card);

    public void onGameoverTaixiu(Message msg);

    public void onGetListFriend(Message msg);

    public void onGetPass(Message msg);

    public void onInboxMessage(Message msg);

    /**
     * message and sms are both Strings, so only position tells them apart.
     */
    public void onIntroduceFriend(String message, String sms);

    public void onIntroduction(Message msg);

    public void onJackPot(Message msg);

    /**
     * Only the jackpot amount, as a long, is passed; there is no Message.
     */
    public void onJoinPokerMini(long jackpot);

    public void onJoinVongQuay(Message msg);

    public void onMessageHetTien(Message msg);

    /**
     * money is a long and gameId a byte, so passing them in swapped order fails to compile instead
     * of silently mixing them up.
     */
    public void onMoneyFree(long money, byte gameId);

    public void onPhomha(Message msg);

    public void onProfile(Message msg);

    public void onRateScratchCard(Message msg);

    public void onReadEvent(int eventId);

    public void onReadMessage(Message msg);

    public void onReceiveCapcha(byte type);

    public void onRegSuccess();

    public void onRegWarning(String message);

    public void onResponeAddFriend(Message msg);

    /**
     * Takes a nick and a long money amount, with no Message.
     */
    public void onUpdateMoneyMessage(String nick, long money);

    public void onUpdateMoneyPokerMini(Message msg);

    public void onUpdateMoneySlot(Message msg);

    /**
     * Takes only a link String, unlike both onUpdateVersion forms.
     */
    public void onUpdateVersionNew(String linkGame);

    /**
     * Eight positional values. id and avatarId are ints, and money and followMoney are longs, so
     * swapping either pair compiles silently.
     */
    public void onUserJoinTable(int id, String nick, String name, String avatar, int avatarId, byte serverChair, long money, long followMoney);

    public void onViewFail();

    public void onXuToChip(Message msg);

    public void onXuToNick(Message msg);

    public void oninfoLSTheoPhienTaiXiu(Message msg);

    public void onjoinTaiXiu(Message msg);

    public void onupdatemoneyTaiXiu(Message msg);

    /**
     * Counterpart of onUpdateMoneyHu without the on prefix; a call to one never reaches the other.
     */
    public void updateMoneyHu(Message msg);
}
