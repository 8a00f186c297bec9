/*
 * Draws a game icon with four stacked jackpot labels and a pulsing multiplier badge. setMoneyStart
 * sets all four values at once. updateMoneyHu records a new value for one slot and starts its
 * count, which act advances every frame until the slot's timer reaches 2; reset then clears that
 * slot. Each slot, numbered 1 to 4, keeps its own target, previous value, difference, flag and
 * timer. setEvent shows or hides the badge and picks its image.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class IconGameHup extends Group {
	private Image image, img_event;
	private Label lblHu1, lblHu2, lblHu3, lblHu4;

	/**
	 * The current target for each slot; its label shows this value once the count ends.
	 */
	private long money1, money2, money3, money4;
	private long oldMoney1 = 0, oldMoney2 = 0, oldMoney3 = 0, oldMoney4 = 0;
	/**
	 * The new value minus the old one, which is the span the count covers.
	 */
	private long moneySub1 = 0, moneySub2 = 0, moneySub3 = 0, moneySub4 = 0;

	private boolean isUpdate1 = false;
	private boolean isUpdate2 = false;
	private boolean isUpdate3 = false;
	private boolean isUpdate4 = false;

	/**
	 * Elapsed time after which act stops counting and shows the target.
	 */
	private static final float timeMaxUpdate = 2f;

	/**
	 * Elapsed count time for each slot, set back to zero by reset.
	 */
	float time1 = 0f;
	float time2 = 0f;
	float time3 = 0f;
	float time4 = 0f;

	/**
	 * Type 1 or 2 picks the icon, and only these types attach the labels. Any other type gets an
	 * empty image.
	 */
	public IconGameHup(int type) {
		super();
		
		switch (type) {
		case 1:
			image = new Image(ResourceManager.shared().atlasSlotNew.findRegion("iconHalloween"));
			break;

		case 2:
			image = new Image(ResourceManager.shared().atlasSlotNew.findRegion("iconThuyCung"));
			break;

		default:
			image = new Image();
			break;
		}
		
		
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		img_event = new Image(ResourceManager.shared().atlasHup.findRegion("ic_x5"));
		// A centred origin makes the pulse grow and shrink around the badge's middle.
		img_event.setOrigin(Align.center);
		// Right-aligned with the icon, 30 below its top edge.
		img_event.setPosition(image.getX(Align.right) - img_event.getWidth(),
				image.getY(Align.top) - img_event.getHeight() - 30);
		img_event.addAction(
				Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 1), Actions.scaleTo(0.9f, 0.9f, 1))));
		addActor(img_event);
		img_event.setVisible(false);
		lblHu1 = new Label("0", FontManager.getInstance().lblFontBold16);
		lblHu1.setAlignment(Align.center);
		lblHu1.setWidth(image.getWidth());
		lblHu1.setColor(Color.YELLOW);

		lblHu2 = new Label("0", FontManager.getInstance().lblFontBold16);
		lblHu2.setAlignment(Align.center);
		lblHu2.setWidth(image.getWidth());
		lblHu2.setColor(Color.YELLOW);

		lblHu3 = new Label("0", FontManager.getInstance().lblFontBold16);
		lblHu3.setAlignment(Align.center);
		lblHu3.setWidth(image.getWidth());
		lblHu3.setColor(Color.YELLOW);

		lblHu4 = new Label("0", FontManager.getInstance().lblFontBold16);
		lblHu4.setAlignment(Align.center);
		lblHu4.setWidth(image.getWidth());
		lblHu4.setColor(Color.YELLOW);

		// Slot 4 sits lowest at y 18, and each slot above it is 15 higher, at 33, 48 and 63. Type
		// 2 moves x to -5, and the other labels copy that x.
		lblHu4.setPosition(0, 18);
		if (type == 2) {
			lblHu4.setX(-5);
		}
		lblHu3.setPosition(lblHu4.getX(), lblHu4.getY() + 15);
		lblHu2.setPosition(lblHu3.getX(), lblHu3.getY() + 15);
		lblHu1.setPosition(lblHu2.getX(), lblHu2.getY() + 15);

		if (type == 1 || type == 2) {
			addActor(lblHu1);
			addActor(lblHu2);
			addActor(lblHu3);
			addActor(lblHu4);
		}
		
	}

	public void setMoneyStart(long money1,long money2,long money3,long money4) {
		this.money1 = money1;
		// Sets the text directly, with no count. A count still running for a slot keeps writing
		// that slot's label in act.
		lblHu1.setText(BaseInfo.formatmoneyNoChar(this.money1));
		
		this.money2 = money2;
		lblHu2.setText(BaseInfo.formatmoneyNoChar(this.money2));
		
		this.money3 = money3;
		lblHu3.setText(BaseInfo.formatmoneyNoChar(this.money3));
		
		this.money4 = money4;
		lblHu4.setText(BaseInfo.formatmoneyNoChar(this.money4));
	}

	public void updateMoneyHu(long money, byte typeroom) {
		// A typeroom outside 1 to 4 is ignored.
		switch (typeroom) {
		case 1:
			// reset must come first because it zeroes oldMoney and the timer; the old value is
			// read afterwards. The count starts from the previous target, not from the text on
			// screen. For example, if a count from 1000 to 4000 is cut off at 2500 and the new
			// value is 5000, the count restarts from 4000.
			reset(1);
			oldMoney1 = this.money1;
			this.money1 = money;
			moneySub1 = this.money1 - oldMoney1;
			isUpdate1 = true;
			break;
		case 2:
			reset(2);
			oldMoney2 = this.money2;
			this.money2 = money;
			moneySub2 = this.money2 - oldMoney2;
			isUpdate2 = true;
			break;
		case 3:
			reset(3);
			oldMoney3 = this.money3;
			this.money3 = money;
			moneySub3 = this.money3 - oldMoney3;
			isUpdate3 = true;
			break;
		case 4:
			reset(4);
			oldMoney4 = this.money4;
			this.money4 = money;
			moneySub4 = this.money4 - oldMoney4;
			isUpdate4 = true;
			break;
		default:
			break;
		}

	}

	// Counts each jackpot label up from its old value towards the new one, capped at the new value
	@Override
	public void act(float delta) {
		super.act(delta);
		if (isUpdate1) {
			// t is the elapsed time divided by 3, but counting stops at 2, so the label reaches
			// only about two thirds of the difference before it snaps to the target. For example,
			// from 1000 to 4000 it shows 2500 at time 1.5, then jumps to 4000.
			if (time1 >= timeMaxUpdate) {
				reset(1);
				lblHu1.setText(BaseInfo.formatmoneyNoChar(money1));
			} else {
				time1 += delta;
				float t = time1 / 3;
				long moneySubTemp = (long) (moneySub1 * t);
				long moneyCheck = oldMoney1 + moneySubTemp;
				// For a drop, oldMoney plus a partial negative step stays above the target, so the
				// target shows at once.
				long moneyTemp = moneyCheck > money1 ? money1 : moneyCheck;
				lblHu1.setText(BaseInfo.formatmoneyNoChar(moneyTemp));
			}

		}
		// Slots 2 to 4 repeat the slot 1 logic with their own fields.
		if (isUpdate2) {
			if (time2 >= timeMaxUpdate) {
				reset(2);
				lblHu2.setText(BaseInfo.formatmoneyNoChar(money2));
			} else {
				time2 += delta;
				float t = time2 / 3;
				long moneySubTemp = (long) (moneySub2 * t);
				long moneyCheck = oldMoney2 + moneySubTemp;
				long moneyTemp = moneyCheck > money2 ? money2 : moneyCheck;
				lblHu2.setText(BaseInfo.formatmoneyNoChar(moneyTemp));
			}

		}
		if (isUpdate3) {
			if (time3 >= timeMaxUpdate) {
				reset(3);
				lblHu3.setText(BaseInfo.formatmoneyNoChar(money3));
			} else {
				time3 += delta;
				float t = time3 / 3;
				long moneySubTemp = (long) (moneySub3 * t);
				long moneyCheck = oldMoney3 + moneySubTemp;
				long moneyTemp = moneyCheck > money3 ? money3 : moneyCheck;
				lblHu3.setText(BaseInfo.formatmoneyNoChar(moneyTemp));
			}

		}
		if (isUpdate4) {
			if (time4 >= timeMaxUpdate) {
				reset(4);
				lblHu4.setText(BaseInfo.formatmoneyNoChar(money4));
			} else {
				time4 += delta;
				float t = time4 / 3;
				long moneySubTemp = (long) (moneySub4 * t);
				long moneyCheck = oldMoney4 + moneySubTemp;
				long moneyTemp = moneyCheck > money4 ? money4 : moneyCheck;
				lblHu4.setText(BaseInfo.formatmoneyNoChar(moneyTemp));
			}

		}
	}

	/**
	 * Clears a slot's count state while its money keeps the target. A slot number outside 1 to 4
	 * does nothing.
	 */
	public void reset(int slot) {
		switch (slot) {
		case 1:
			oldMoney1 = 0;
			moneySub1 = 0;
			isUpdate1 = false;
			time1 = 0f;
			break;
		case 2:
			oldMoney2 = 0;
			moneySub2 = 0;
			isUpdate2 = false;
			time2 = 0f;
			break;
		case 3:
			oldMoney3 = 0;
			moneySub3 = 0;
			isUpdate3 = false;
			time3 = 0f;
			break;
		case 4:
			oldMoney4 = 0;
			moneySub4 = 0;
			isUpdate4 = false;
			time4 = 0f;
			break;
		default:
			break;
		}

	}

	public void setEvent(EventX234Info eventinfo) {
		if (eventinfo.isEvent()) {
			// The region name is ic_x followed by getMax, so a max of 3 needs a region named ic_x3
			// in the atlas.
			String region = "ic_x" + eventinfo.getMax();
			img_event.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasHup.findRegion(region)));
			img_event.setVisible(true);
		} else {
			img_event.setVisible(false);
		}

	}
}
