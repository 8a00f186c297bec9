/*
 * Builds the Poker mini overlay once in the constructor, then only changes label texts and card
 * images as server replies arrive. Join resets the cards and shows the jackpot and balance;
 * onResult fills the five slots and the hand name; updateMoneyHu and updatePlayerMoney refresh the
 * totals. Buttons and chips only send requests through SendData, so nothing here changes the hand
 * or the balance by itself. Card ids 0 to 51 map to images and names, and image 52 fills any slot
 * without a card.
 */
package com.telririo.svip.stagegame.pokermini;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.MiniGameStage;
import com.telririo.svip.statics.Res;

/**
 * The Poker mini overlay: the jackpot of the picked stake, the three stakes, the five cards of the
 * last hand with its name, and the balance with the last change. "Quay" deals a hand at the stake.
 */
public class PokerMiniStage extends MiniGameStage {
    /** Hand names by result id; 9 is the jackpot hand. */
    public static final String[] RESULTS = {"Mậu thầu", "Đôi", "Thú", "Sám cô", "Sảnh", "Thùng",
            "Cù lũ", "Tứ quý", "Thùng phá sảnh", "Nổ hũ"};
    private static final String[] RANKS = {"2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A"};
    /**
     * Indexed by id / 13; onResult draws suits 2 and 3 in red.
     */
    private static final String[] SUITS = {"bích", "chuồn", "rô", "cơ"};

    private Label lblHu, lblBet, lblResult, lblMoney, lblChange;
    private Image[] imgCards = new Image[5];
    private Label[] lblCards = new Label[5];

    public PokerMiniStage(MainScreen screen, Viewport viewport) {
        super(screen, viewport, "POKER MINI", 560, 340);
        lblHu = label(0, 260, FontManager.getInstance().lblFontBold22);
        lblHu.setColor(Color.YELLOW);
        lblBet = new Label("Mức cược:", FontManager.getInstance().lblFontBold16);
        lblBet.setPosition(120, 232);
        group.addActor(lblBet);
        for (int i = 0; i < 5; i++) {
            imgCards[i] = new Image(ResourceManager.shared().card[52]);
            // Slots are 76 wide with an 86 step, so slot 4 starts at 70 + 344 = 414 and ends at
            // 490.
            imgCards[i].setBounds(70 + i * 86, 110, 76, 104);
            group.addActor(imgCards[i]);
            lblCards[i] = new Label("", FontManager.getInstance().lblFontBold20);
            lblCards[i].setAlignment(Align.center);
            // Each name label covers its card image exactly, so the centred text sits on the card.
            lblCards[i].setBounds(imgCards[i].getX(), imgCards[i].getY(), imgCards[i].getWidth(), imgCards[i].getHeight());
            group.addActor(lblCards[i]);
        }
        lblResult = label(0, 75, FontManager.getInstance().lblFontBold24);
        lblMoney = new Label("", FontManager.getInstance().lblFontBold18);
        lblMoney.setPosition(20, 20);
        group.addActor(lblMoney);
        lblChange = new Label("", FontManager.getInstance().lblFontBold20);
        lblChange.setPosition(20, 45);
        group.addActor(lblChange);

        addClose(new Runnable() {
            @Override
            public void run() {
                SendData.onExitPokerMini();
            }
        });
        addButton("Quay", 312, new Runnable() {
            @Override
            public void run() {
                SendData.onStartPokerMini();
            }
        });
        addButton("Lịch sử", 150, new Runnable() {
            @Override
            public void run() {
                SendData.onGetHistoryPokerMini();
            }
        });
        addButton("?", 80, new Runnable() {
            @Override
            public void run() {
                screen.dialogHelperPoker.onShow();
            }
        });
    }

    /**
     * The label is as wide as the group and centred, so callers pass x 0 to centre it over the
     * overlay.
     */
    private Label label(float x, float y, Label.LabelStyle style) {
        Label lbl = new Label("", style);
        lbl.setAlignment(Align.center);
        lbl.setBounds(x, y, group.getWidth(), 30);
        group.addActor(lbl);
        return lbl;
    }

    /** The name of a card id: rank id % 13 from 2 to A, suit id / 13. */
    public static String cardName(int id) {
        // Example: id 40 gives 40 % 13 = 1, "3", and 40 / 13 = 3, "cơ", so the name is "3 cơ". An
        // id outside 0 to 51 indexes past an array, which is why onResult checks the range first.
        return RANKS[id % 13] + " " + SUITS[id / 13];
    }

    public void onJoinPokerMini(final long jackpot) {
        // Marks the Poker mini as the open mini game with 2, as TaiXiuStage sets 0 on its own
        // join.
        Res.MINIGAME_POSITION = 2;
        resetCards();
        lblHu.setText("Hũ: " + BaseInfo.formatMoney(jackpot));
        lblMoney.setText("Số dư: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
    }

    public void onResult(final int[] cards, final int resultId) {
        for (int i = 0; i < imgCards.length; i++) {
            // A slot shows a card only when the reply has that many cards and the id is in 0 to
            // 51; fewer cards or a bad id leave image 52 and no name.
            boolean has = i < cards.length && cards[i] >= 0 && cards[i] < 52;
            imgCards[i].setDrawable(new TextureRegionDrawable(
                    ResourceManager.shared().card[has ? cards[i] : 52]));
            // Replacing the space with a line break stacks the rank over the suit, as "3\ncơ".
            lblCards[i].setText(has ? cardName(cards[i]).replace(' ', '\n') : "");
            // Suits 2 and 3 (rô, cơ) are red; slots without a card are white.
            lblCards[i].setColor(has && cards[i] / 13 >= 2 ? Color.RED : Color.WHITE);
        }
        // An unknown result id clears the name instead of indexing past RESULTS.
        lblResult.setText(resultId >= 0 && resultId < RESULTS.length ? RESULTS[resultId] : "");
    }

    public void resetPokerMini() {
        resetCards();
        lblChange.setText("");
    }

    private void resetCards() {
        for (int i = 0; i < imgCards.length; i++) {
            imgCards[i].setDrawable(new TextureRegionDrawable(ResourceManager.shared().card[52]));
            lblCards[i].setText("");
        }
        lblResult.setText("");
    }

    public void setMoneyBetOdds(final int bet1, final int bet2, final int bet3) {
        // The three stakes become chips placed 10 px right of the "Mức cược:" label; a tap on one
        // reaches onChip with its index.
        setChips(new long[]{bet1, bet2, bet3}, lblBet.getRight() + 10, 230);
    }

    @Override
    protected void onChip(int index) {
        SendData.onChooseBetPokerMini(index);
    }

    public void updateMoneyHu(final long moneyHu) {
        lblHu.setText("Hũ: " + BaseInfo.formatMoney(moneyHu));
    }

    /**
     * Shows the new balance and, for a moment, the change against the old one.
     */
    public void updatePlayerMoney(final long change, final long money) {
        lblMoney.setText("Số dư: " + BaseInfo.formatMoney(money));
        // With no change, the old change text is left as it is.
        if (change == 0)
            return;
        lblChange.setText((change > 0 ? "+" : "-") + BaseInfo.formatMoney(Math.abs(change)));
        lblChange.setColor(change > 0 ? Color.GREEN : Color.RED);
        // Dropping the running fade first restarts the 1.5 s hold and 0.5 s fade for the new
        // change. Example: a change of -5000 shows "-" followed by formatMoney(5000), in red.
        lblChange.clearActions();
        lblChange.addAction(Actions.sequence(Actions.delay(1.5f), Actions.fadeOut(0.5f)));
    }
}
