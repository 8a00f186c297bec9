/*
 * Drives one seat of the three-card game on a LiengStage5: it builds and places the seat's card
 * row and chip for seat indices 0 to 8. When a game ends, it scores the hand with
 * LiengStage5.tinhDiem. Seat 0 is the local player, whose cards get LiengInput listeners and a
 * larger layout.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.inputcard.LiengInput;

public class LiengPlayer5 extends ABSUser {

	public LiengPlayer5(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
	}

	@Override
	protected void initCardHand() {
		if (pos == 0) {
			cardHand = new ArrayCard(0, 180, false, 3, false, true, casinoStage.screen.game);
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				cardHand.getCardbyPos(i).addListener(new LiengInput(this, cardHand, cardHand.getCardbyPos(i)));
			}
		} else {
			cardHand = new ArrayCard(0, 160, false, 3, false, false, casinoStage.screen.game);
		}

		// Every seat first gets layout 150, and every seat but 0 is then reset to 110, so only
		// seat 0 keeps 150.
		cardHand.setTypeCard(0, 150,  false);

		if (pos != 0)
			cardHand.setTypeCard(0, 110,  false);
		switch (pos) {
		case 0:
			cardHand.setPosition(110, -40);
			break;
		case 1:
			// Seats 1 to 4 sit left of the avatar at x = -140, and seats 5 to 8 sit right at 90.
			cardHand.setPosition(-140, -25);
			break;
		case 2:
			cardHand.setPosition(-140, -25);
			break;
		case 3:
			cardHand.setPosition(-140, -25);
			break;
		case 4:
			cardHand.setPosition(-140, -25);
			break;
		case 5:
			cardHand.setPosition(90, -25);
			break;
		case 6:
			cardHand.setPosition(90, -25);
			break;
		case 7:
			cardHand.setPosition(90, -25);
			break;
		case 8:
			cardHand.setPosition(90, -25);
			break;
		}
	}

	@Override
	protected void initPlayer() {
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
	}

	@Override
	public void setPosition(int pos) {
		super.setPosition(pos);
		switch (pos) {
		case 0:
			// Seat 0 puts the chip 50 left of its cards at the avatar's top. Seats 1 to 4 also
			// reposition the money label, and seats 5 to 8 align the chip with the cards.
			chip.setPosition(cardHand.getX() - 50, img_Avatar.getY(Align.top));
			break;
		case 1:
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 112, img_Avatar.getY() - 30);
			break;
		case 2:
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 50, img_Avatar.getY() - 25);
			break;
		case 3:
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 70, img_Avatar.getY() - 30);
			break;
		case 4:
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 110, img_Avatar.getY() - 30);
			break;
		case 5:
			chip.setPosition(cardHand.getX(), img_Avatar.getY() - 30);
			break;
		case 6:
			chip.setPosition(cardHand.getX(), img_Avatar.getY() - 30);
			break;
		case 7:
			chip.setPosition(cardHand.getX(), img_Avatar.getY() - 30);
			break;
		case 8:
			chip.setPosition(cardHand.getX(), img_Avatar.getY() - 30);
			break;

		}
		xChip = chip.getX();
		yChip = chip.getY();
	}

	@Override
	public void setCardHandInFinishGame(int[] arrayCard) {
		// Other players' hands are replaced by the given cards and scored from them. The local
		// player, matched by nick, keeps the shown hand and is scored from
		// cardHand.getArrayCardAllTrue(), so arrayCard is ignored.
		if (!getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.setCardHandInFinishGame(arrayCard);
			diemLieng = LiengStage5.tinhDiem(arrayCard);
		} else {
			diemLieng = LiengStage5.tinhDiem(cardHand.getArrayCardAllTrue());
		}
	}

}
