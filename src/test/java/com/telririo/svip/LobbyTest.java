/*
 * Drives the lobby of the running game against the stub server that GameHarness starts, then
 * checks the room list, the table join request, the slot stages, the jackpot figures and the top
 * lists. The game starts once for the class, and each test logs in its own nicks. Client state is
 * read on the render thread through onRender, and private members are reached by name through
 * field. Server-side state is set on the Session logged in with that nick before the screen that
 * reads it is opened. The helpers wait out the waiting dialog before a tap, since it still takes
 * taps while it fades.
 */
package com.telririo.svip;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Table;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.IconTop;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.screens.MainScreen.StateGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubserver.Lobby;
import stubserver.Session;
import stubserver.SlotRooms;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static com.telririo.svip.GameHarness.click;
import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.login;
import static com.telririo.svip.GameHarness.onRender;
import static com.telririo.svip.GameHarness.server;
import static com.telririo.svip.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class LobbyTest {
    static MainGame game;

    @BeforeAll
    static void start() throws Exception {
        game = GameHarness.start();
    }

    /**
     * Returns the first stub session logged in with this nick and skips sessions that have no
     * account yet. No match fails the test with an AssertionError rather than returning null.
     */
    static Session session(String nick) {
        for (Session s : server.sessions)
            if (s.account != null && s.account.nick.equals(nick))
                return s;
        throw new AssertionError("no session for " + nick);
    }

    /** The "Bàn <id>" label of each row the room shows, in order. */
    static List<String> shownTables() {
        // Each row is taken to be a Group whose second child is the table label, so a row built
        // any other way would throw a ClassCastException here.
        return onRender(() -> {
            List<String> ids = new ArrayList<String>();
            Table rows = field(game.mainScreen.room, "listTable");
            for (Actor row : rows.getChildren())
                ids.add(((Label) ((Group) row).getChildren().get(1)).getText().toString());
            return ids;
        });
    }

    /**
     * Waits out the waiting dialog, taps the icon, and then waits for the ROOM state with at least
     * one row. A room with no tables never passes that wait, so aRoomWithNoTablesStillOpens
     * repeats these steps by hand.
     */
    static void openTlmn() {
        waitNoDialog();
        // Icon 3 of the strip is TLMN, game 1.
        click(onRender(() -> game.mainScreen.fitSelectGame.listIcon.get(3)));
        waitFor(() -> game.mainScreen.stateGame == StateGame.ROOM
                && ((Table) field(game.mainScreen.room, "listTable")).hasChildren(), "the room with its tables");
        waitNoDialog();
    }

    /** Until the waiting dialog has faded out and no longer takes the taps. */
    static void waitNoDialog() {
        // The dialog counts as gone only once it has left its stage, not merely once it is hidden.
        waitFor(() -> game.mainScreen.dialogWaitting.getStage() == null, "the waiting dialog to go");
    }

    @Test
    public void aCardGameIconOpensItsRoomWhereATapAsksForThatTableAndBackLeavesTheRoom() {
        login("lobbycard", "secret1");
        openTlmn();
        assertEquals(1, game.gameID);
        List<String> shown = shownTables();
        // The room must show exactly one row per entry of the client's listTable, and the first
        // row must carry that entry's id.
        assertEquals(game.listTable.size(), shown.size());
        assertEquals("Bàn " + game.listTable.get(0).id, shown.get(0));

        AtomicInteger asked = new AtomicInteger();
        // The handler runs on the server side and reads the table id as a short from the
        // JOIN_TABLE payload. The atomic holder hands it to the test thread that polls it.
        server.on(SendData.JOIN_TABLE, (s, in) -> asked.set(in.readShort()));
        click(onRender(() -> ((Table) field(game.mainScreen.room, "listTable")).getChildren().get(0)));
        waitFor(() -> asked.get() == game.listTable.get(0).id, "the join request for the tapped table");

        // Hiding the waiting dialog and waiting until it leaves its stage keeps it from taking the
        // tap meant for btn_back.
        game.mainScreen.dialogWaitting.onHide();
        waitNoDialog();
        click(onRender(() -> (Actor) field(game.mainScreen.room, "btn_back")));
        waitFor(() -> game.mainScreen.stateGame == StateGame.VIPFREE, "the select-game screen");
    }

    @Test
    public void theSelectGameScreenActsOncePerFrame() {
        login("lobbyframe", "secret1");
        openTlmn();
        click(onRender(() -> (Actor) field(game.mainScreen.room, "btn_back")));
        waitFor(() -> game.mainScreen.stateGame == StateGame.VIPFREE, "the select-game screen");
        // acts[0] counts the stage's action runs and acts[1] the group's. Each action returns ++n
        // < 0, which is false for every positive count, so neither action ever finishes and both
        // run on every act.
        int[] acts = new int[2];
        onRender(() -> {
            game.mainScreen.selectGameStage.addAction(new Action() { public boolean act(float d) { return ++acts[0] < 0; } });
            game.mainScreen.fitSelectGame.addAction(new Action() { public boolean act(float d) { return ++acts[1] < 0; } });
        });
        waitFor(() -> acts[1] >= 10, "ten frames");
        // Both counts are read in one render-thread call, so no frame falls between the two reads.
        // Any difference means one of them acted more often than the other.
        assertEquals(0, (int) onRender(() -> acts[0] - acts[1]));
    }

    @Test
    public void theJackpotPanelsTabsTakeATap() {
        login("lobbytabs", "secret1");
        waitNoDialog();
        // groupTop is held as Object because its members are only reached by name through field.
        Object top = game.mainScreen.menu.groupTop;
        click(field(top, "lbl10"));
        waitFor(() -> ((Actor) field(top, "scrollPane10")).isVisible() && !((Actor) field(top, "scrollPane10k")).isVisible(),
                "the 10 tab's list in place of the 10k one");
    }

    @Test
    public void theRoomKeepsTheOccupiedTablesAndOneEmptyTablePerStakeAndSizeSortedByStake() {
        login("lobbyrule", "secret1");
        // id, stake, players, seats; in the stand-in's order.
        long[][] rows = {{1, 1000, 0, 4}, {2, 100, 0, 4}, {3, 100, 0, 4}, {4, 100, 2, 4},
                {5, 500, 0, 9}, {6, 500, 0, 9}, {7, 500, 0, 4}, {8, 500, 0, 10}};
        List<TableItem> tables = new ArrayList<TableItem>();
        for (long[] r : rows) {
            TableItem t = new TableItem();
            t.id = (short) r[0];
            t.money = r[1];
            t.nUser = (byte) r[2];
            t.maxUser = (byte) r[3];
            tables.add(t);
        }
        Session s = session("lobbyrule");
        // The rows are stored under the key 1 * 100 + 2 before openTlmn, so the room the stub
        // sends is built from them. The empty-room test uses the same key.
        s.state(Lobby.State.class, Lobby.State::new).tables.put(1 * 100 + 2, tables);
        openTlmn();
        assertEquals(List.of("Bàn 2", "Bàn 4", "Bàn 5", "Bàn 7", "Bàn 1"), shownTables());
    }

    @Test
    public void aRoomWithNoTablesStillOpens() {
        login("lobbyempty", "secret1");
        // The key holds an empty list, so openTlmn cannot be used: its wait for rows would never
        // end.
        session("lobbyempty").state(Lobby.State.class, Lobby.State::new).tables.put(1 * 100 + 2, new ArrayList<TableItem>());
        waitNoDialog();
        click(onRender(() -> game.mainScreen.fitSelectGame.listIcon.get(3)));
        waitFor(() -> game.mainScreen.stateGame == StateGame.ROOM, "the room with no tables");
        assertEquals(List.of(), shownTables());
        // A pushed update of the room with no tables in its first block is taken the same way.
        game.listernerServer.onUpdateRoom(0, new Message(ProcessHandler.ON_UPDATE_ROOM, new byte[2]));
        waitFor(() -> game.mainScreen.stateGame == StateGame.ROOM && game.listTable.isEmpty(), "the updated room");
    }

    @Test
    public void theSlotIconsOpenTheirSlotStagesWithTheFourRooms() {
        login("lobbyslot1", "secret1");
        waitNoDialog();
        click(onRender(() -> game.mainScreen.fitSelectGame.icon_tetcotruyen));
        waitFor(() -> game.mainScreen.stateGame == StateGame.SLOT_TETCOTRUYEN, "the stage of game 21");
        // roomTctInfos must hold the four rooms once the game 21 stage is up.
        assertEquals(4, BaseInfo.gI().roomTctInfos.size());

        // A second login with another nick, inside the same test, is made before the other slot
        // icon is tapped.
        login("lobbyslot2", "secret1");
        waitNoDialog();
        click(onRender(() -> game.mainScreen.fitSelectGame.icon_thuycung));
        waitFor(() -> game.mainScreen.stateGame == StateGame.SLOT_VQHP, "the stage of game 22");
        assertEquals(4, BaseInfo.gI().roomHPInfos.size());
        // Room r sits at index r - 1 and must carry the stub's stake for that room number.
        for (int r = 1; r <= 4; r++)
            assertEquals(SlotRooms.stake(r), BaseInfo.gI().roomHPInfos.get(r - 1).money);
    }

    @Test
    public void theTopListHoldsTheRichestAccountsFirst() {
        // This account is made on the server only and never logs in. Its balance of 90,000,000 is
        // expected to head the list.
        server.accounts.create("lobbyrich", "secret1");
        server.accounts.get("lobbyrich").money = 90_000_000L;
        login("lobbytop", "secret1");
        waitFor(() -> {
            Table xu = field(game.mainScreen.dialogTopNgay.groupDialog, "tableXu");
            // The table is capped at ten rows: with 14 accounts on the server it must hold 10,
            // with 6 it must hold 6. The nick sits in the third child of the first row.
            return xu.getChildren().size == Math.min(10, server.accounts.all().size())
                    && "lobbyrich".contentEquals(((Label) ((Group) xu.getChildren().get(0)).getChildren().get(2)).getText());
        }, "the stand-in's top list in the dialog");
    }

    @Test
    public void theTopListsGiftTabHoldsTheAccountsThatRedeemedMostFirst() {
        server.accounts.create("lobbygift", "secret1");
        // A gift total of 5,000,000 is expected to put this server-only account first on the gift
        // tab.
        server.accounts.get("lobbygift").gifts = 5_000_000L;
        login("lobbytop2", "secret1");
        waitFor(() -> {
            Table gift = field(game.mainScreen.dialogTopNgay.groupDialog, "tableGift");
            return gift.hasChildren()
                    && "lobbygift".contentEquals(((Label) ((Group) gift.getChildren().get(0)).getChildren().get(2)).getText());
        }, "the gift tab's list");
    }

    @Test
    public void theJackpotIconShowsThePushedGrowingJackpot() {
        login("lobbyhu", "secret1");
        Label room1 = field(game.mainScreen.fitSelectGame.icon_tetcotruyen, "lblHu1");
        waitFor(() -> {
            long jackpot = server.slotRooms.jackpot(21, 1);
            // The wait passes only after the stub's jackpot for game 21, room 1 has grown above
            // its seed and the icon's label shows that exact figure.
            return jackpot > SlotRooms.seed(1) && room1.getText().toString().equals(BaseInfo.formatmoneyNoChar(jackpot));
        }, 20, "the grown jackpot of room 1 on the icon");
        // The panel's t_tct10k entry must show room 4's jackpot, formatted the same way as the
        // icon's.
        IconTop top = field(game.mainScreen.selectGameStage.groupTop, "t_tct10k");
        waitFor(() -> GameHarness.<Label>field(top, "lblMoney").getText().toString()
                .equals(BaseInfo.formatmoneyNoChar(server.slotRooms.jackpot(21, 4))), 20, "room 4's jackpot on the panel's 10k tab");
        // Both jackpot lists must hold four rooms once the pushes have arrived.
        assertTrue(BaseInfo.gI().tctInfo.size() == 4 && BaseInfo.gI().vqhpInfo.size() == 4);
    }
}
