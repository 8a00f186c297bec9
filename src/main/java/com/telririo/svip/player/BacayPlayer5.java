/*
 * Drives one seat of a three-card game on a BaCayStage5: it lays out the seat's cards and chip for
 * seat indices 0 to 8, reacts to ready and rank results, and animates winnings. Seat 0 is the
 * local player, and only it gets two overlaid card rows with BacayInput listeners and win or loss
 * audio. Three extra ChipBay actors live on the stage rather than in this group, so flyMoney_Thang
 * can fly them from the table's total chip to the avatar, and resetData must stop and hide them.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.ChipBay;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.BaCayStage5;
import com.telririo.svip.stagegame.inputcard.BacayInput;

public class BacayPlayer5 extends ABSUser {

	public Image hand;
	private ChipBay subChip, subChip1, subChip2;

	public BacayPlayer5(int pos, CasinoStage stage) {
		super(pos, stage);
		hand = new Image(ResourceManager.shared().atlasSvip.findRegion("hand"));
		hand.setOrigin(Align.center);
		hand.setVisible(false);
		addActor(hand);
		// Pulses forever between 0.8 and full scale, half a second each way; the center origin
		// makes it scale about its middle.
		hand.addAction(Actions.forever(Actions.sequence(
				Actions.scaleTo(0.8f, 0.8f, 500 * 0.001f),
				Actions.scaleTo(1, 1, 500 * 0.001f))));
		hand.setPosition(getWidth() / 2 - hand.getWidth() / 2 + 150,
				getHeight() / 2 - hand.getHeight() / 2);
		hand.setTouchable(Touchable.disabled);

		subChip = new ChipBay();
		subChip1 = new ChipBay();
		subChip2 = new ChipBay();

		stage.addActor(subChip);
		stage.addActor(subChip1);
		stage.addActor(subChip2);
	}

	@Override
	protected void initCardHand() {
		if (pos == 0) {
			// Seat 0 builds a second row, cardHand3Cay; card i of cardHand gets a BacayInput tied
			// to card i of that row, so both rows must hold the same count, here 3.
			cardHand = new ArrayCard(0, 180, false, 3, false, true,
					casinoStage.screen.game);
			cardHand3Cay = new ArrayCard(0, 180, false, 3, false, false,
					casinoStage.screen.game);
			cardHand3Cay.setTypeCard(0, 180, false);
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				cardHand.getCardbyPos(i).addListener(
						new BacayInput(cardHand, cardHand.getCardbyPos(i),
								cardHand3Cay, cardHand3Cay.getCardbyPos(i),
								this));
			}
			cardHand.setTypeCard(0, 160, false);
		} else {
			cardHand = new ArrayCard(0, 160, false, 3, false, false,
					casinoStage.screen.game);
			cardHand.setTypeCard(0, 160, false);
		}
		switch (pos) {
		case 0:
			cardHand.setPosition(110, -40);
			break;
		case 1:
			// Seats 1 to 4 put the cards left of the avatar at x = -140, and seats 5 to 8 put them
			// right at 90; any other index keeps the ArrayCard's own position.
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
		switch (pos) {
		case 0:
			// cardHand3Cay exists only for seat 0 and comes from initCardHand, so that must run
			// first; here it takes cardHand's 200 layout and sits exactly over it.
			addActor(cardHand3Cay);
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
			cardHand.setTypeCard(0, 200, false);
			cardHand3Cay.setTypeCard(0, 200, false);
			cardHand3Cay.setPosition(cardHand.getX(), cardHand.getY());
			break;
		case 1:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 2:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 3:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 4:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 5:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 6:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 7:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 8:
			cardHand.setTypeCard(0, 110, false);
			break;
		}

	}

	@Override
	public void setRank(int rank) {
		// 0, 2, 3, 4 : thua
		// 1, 5 : thang
		switch (rank) {
		case 0:
			if (pos == 0) {
				BaseInfo.gI().startLostAudio();
			}
			cardHand.setAllMo(true);
			break;
		case 1:
			img_Xoay.setVisible(true);
			if (pos == 0) {
				BaseInfo.gI().startWinAudio();
			}
			cardHand.setAllMo(false);
			break;
		case 2:
		case 3:
		case 4:
			if (pos == 0) {
				BaseInfo.gI().startLostAudio();
			}
			cardHand.setAllMo(true);
			break;
		// Rank 5 plays the same win effects as 1 but leaves the cards' setAllMo state as it was.
		case 5:
			img_Xoay.setVisible(true);
			if (pos == 0) {
				BaseInfo.gI().startWinAudio();
			}
			break;
		default:
			break;
		}

		// For every rank, even one with no case, a hide of img_Xoay is queued 10 seconds later.
		img_Xoay.addAction(Actions.sequence(Actions.delay(10),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						img_Xoay.setVisible(false);
					}
				})));
	}

	@Override
	public void setReady(boolean ready) {
		img_Ready.setVisible(ready);
		isReady = ready;
		// Only becoming ready calls setInfo(false, true, false, 0); turning ready off just hides
		// the badge and clears isReady.
		if (ready) {
			setInfo(!ready, ready, false, 0);
		}
	}

	@Override
	public void flyMoney_Thang(long moneyThang, CasinoStage casinoStage) {
		if (moneyThang <= 0) {
			return;
		}
		((BaCayStage5) this.casinoStage).chip_tong.setVisible(false);

		// Zero or negative winnings returned above. The table's total chip is hidden, and each
		// sub-chip hides its background and count label, so only chip images fly.
		subChip.bgTien.setVisible(false);
		subChip.lb_sochip.setVisible(false);
		subChip1.bgTien.setVisible(false);
		subChip1.lb_sochip.setVisible(false);
		subChip2.bgTien.setVisible(false);
		subChip2.lb_sochip.setVisible(false);
		subChip.toFront();
		subChip1.toFront();
		subChip2.toFront();
		subChip.setMoneyChip(moneyThang);
		subChip1.setMoneyChip(moneyThang);
		subChip2.setMoneyChip(moneyThang);

		subChip.toFront();
		subChip1.toFront();
		subChip2.toFront();

		// All three start on the total chip; the cast needs this seat to sit on a BaCayStage5.
		subChip.setPosition(
				((BaCayStage5) this.casinoStage).chip_tong.getX(),
				((BaCayStage5) this.casinoStage).chip_tong.getY());
		subChip1.setPosition(
				((BaCayStage5) this.casinoStage).chip_tong.getX(),
				((BaCayStage5) this.casinoStage).chip_tong.getY());
		subChip2.setPosition(
				((BaCayStage5) this.casinoStage).chip_tong.getX(),
				((BaCayStage5) this.casinoStage).chip_tong.getY());

		// The target is the avatar's center in stage terms, this group's position plus that
		// center. Durations of 0.5, 0.7 and 0.9 seconds make the chips land one after another,
		// each hiding itself on arrival.
		subChip.addAction(Actions.sequence(
				Actions.moveTo(getX() + img_Avatar.getX(Align.center), getY()
						+ img_Avatar.getY(Align.center), 0.5f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						subChip.setVisible(false);
					}
				})));

		subChip1.addAction(Actions.sequence(
				Actions.moveTo(getX() + img_Avatar.getX(Align.center), getY()
						+ img_Avatar.getY(Align.center), 0.7f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						subChip1.setVisible(false);
					}
				})));

		subChip2.addAction(Actions.sequence(
				Actions.moveTo(getX() + img_Avatar.getX(Align.center), getY()
						+ img_Avatar.getY(Align.center), 0.9f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						subChip2.setVisible(false);
					}
				})));
	}

	@Override
	public void setPosition(int pos) {
		super.setPosition(pos);
		switch (pos) {
		case 0:
			// Seat 0 puts the chip 50 left of its cards at the avatar's top; other seats offset
			// from cardHand's x, so seat 1 with cards at -140 gets x = -28.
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
	public void resetData() {
		super.resetData();
		// Clearing the parent's actions stops every action on the group holding the sub-chips, not
		// only theirs. Each sub-chip's own moves are then cleared and it is hidden, so no flight
		// from flyMoney_Thang carries into the next round.
		subChip.getParent().clearActions();
		subChip1.getParent().clearActions();
		subChip2.getParent().clearActions();
		subChip1.clearActions();
		subChip2.clearActions();
		subChip.clearActions();
		subChip1.setVisible(false);
		subChip2.setVisible(false);
		subChip.setVisible(false);

	}
}
