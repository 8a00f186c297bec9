/*
 * Builds a registration form with a clickable avatar, two text fields, and OK and cancel buttons.
 * Tapping the avatar opens the avatar dialog. Tapping a field, or the icon laid over it, binds the
 * shared on-screen keyboard to that field and passes it araMytexfiled, which holds both fields in
 * index order. OK runs checkInfoDK, which checks the name and the phone number before calling
 * SendData.onLoginfirst with the texts, gioitinh and idavata. setAva, the onShow overloads and
 * setAvata change the avatar and reset the form between showings.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class GroupNhapSDT extends BaseGroup {
    private MyTextField txtSDT,txtName;
    private Image imgTen,imgDt,imgHinh;
    private Image namnu;
    private Image avata;
    private MyButton btnOk,btnCancel,btnRefresh;
    /**
     * The form's fields in order: txtSDT, then txtName. Their positions in this list match the
     * index values set on them.
     */
    ArrayList<MyTextField> araMytexfiled;
    /**
     * Starts at 0 and is only read in this class, by the two onLoginfirst calls.
     */
    byte gioitinh = 0;
    /**
     * Set by setAva and sent with each onLoginfirst call.
     */
    int idavata = 0;
    public GroupNhapSDT(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);

    }
    /**
     * id indexes the avatars array directly, so an id outside its bounds throws
     * ArrayIndexOutOfBoundsException before idavata is used.
     */
    public void setAva(int id){
        idavata = id;
        avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[id]));
    }
    @Override
    public void initGroup(){
        araMytexfiled = new ArrayList<>();
        Image bkg = new Image(ResourceManager.shared().bkg_alert);

        bkg.setSize(bkg.getWidth(),bkg.getHeight());
        Label lblNu = new Label("Nữ",ResourceManager.shared().lblStyleTahoma18);
        lblNu.setColor(Color.WHITE);
        lblNu.setAlignment(Align.center);
        imgDt = new Image(ResourceManager.shared().atlasSvip.findRegion("bgdt"));
        imgTen = new Image(ResourceManager.shared().atlasSvip.findRegion("bgTen"));
        imgHinh = new Image(ResourceManager.shared().atlasSvip.findRegion("bgHinh"));
        namnu = new Image(ResourceManager.shared().atlasSvip.findRegion("nu"));
        namnu.setTouchable(Touchable.disabled);
        // The group takes the background's size, and the layout below is measured from bkg.
        this.setSize(bkg.getWidth(),bkg.getHeight());
        this.setOrigin(getWidth()/2,getHeight()/2);

        avata = new Image(ResourceManager.shared().avatars[0]);
        // A tap only opens the avatar dialog; the chosen id reaches this form through setAva.
        avata.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.dialogAvatar.onShow();
            }
        });

        addActor(bkg);

        this.setOrigin(getWidth()/2,getHeight()/2);
        Label lblDangKy = new Label("ĐĂNG KÝ",ResourceManager.shared().lblFontNew18);
        lblDangKy.setColor(Color.WHITE);
        // Centres the label and puts it 35 below the top.
        lblDangKy.setPosition(bkg.getX(Align.center)-lblDangKy.getWidth()/2,bkg.getY(Align.top)-35);
        lblDangKy.setAlignment(Align.center);
        lblDangKy.setWrap(true);
        addActor(lblDangKy);



        // The avatar sits 43 in from the background's left edge, with its top 90 below the
        // background's top.
        avata.setPosition(bkg.getX()+43,bkg.getY(Align.top)-90-avata.getHeight());
        addActor(avata);


        // Both fields are built from this one style object; its background uses the Viet_thong_tin
        // region and its cursor uses the focus region.
        MyTextField.TextFieldStyle style = new MyTextField.TextFieldStyle(ResourceManager.shared().fonttahoma20, Color.WHITE,new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("focus")), new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin")),new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin")));
        style.background.setLeftWidth(40);
        txtSDT = new MyTextField("",style);
        txtSDT.setMessageText("SĐT");
        txtSDT.setSize(300,50);
        txtSDT.setColor(Color.WHITE);

        txtSDT.getStyle().background.setBottomHeight(10);
        txtSDT.getStyle().background.setLeftWidth(50);

        // The field starts 70 right of the avatar, and its top sits 10 below the avatar's top.
        txtSDT.setPosition(avata.getX(Align.right)+70,avata.getY(Align.top)-txtSDT.getHeight()-10);
    // A tap binds the keyboard to txtSDT, shows it with a "Next" action, and passes this group, 1
    // and the field list; the dismiss listener does nothing.
    txtSDT.addListener(new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            mainGame.mainScreen.keyboard.onAddKeyBoard();
            mainGame.mainScreen.keyboard.onSetTextField(txtSDT,false,"Số điện thoại");
            mainGame.mainScreen.keyboard.onShow("Next",false, GroupNhapSDT.this, 1, new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                }
            },araMytexfiled);
        }
    });
        addActor(txtSDT);
        // The icon takes namnu's size and sits 20 into the field, 7 above its vertical centre. Its
        // own listener opens the keyboard for txtSDT, because the icon covers part of the field.
        imgDt.setSize(namnu.getWidth(),namnu.getHeight());
        imgDt.setPosition(txtSDT.getX()+20,txtSDT.getY(Align.center)-imgDt.getHeight()/2+7);
        imgDt.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtSDT,false,"Số điện thoại");
                // Unlike the field's own listener, this uses the onShow overload without the
                // numeric argument.
                mainGame.mainScreen.keyboard.onShow("Next",false, GroupNhapSDT.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                },araMytexfiled);
            }
        });
        addActor(imgDt);
        txtName = new MyTextField("",style);
        txtName.setMessageText("Nhập tên");
        txtName.setColor(Color.WHITE);
        txtName.setSize(300,50);
        txtName.getStyle().background.setBottomHeight(10);
        txtName.getStyle().background.setLeftWidth(50);
        // Places the name field directly under the phone field, 20 below it, at the same x.
        txtName.setPosition(txtSDT.getX(),txtSDT.getY()-txtName.getHeight()-20);

        txtName.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtName,false,"Tên hiển thị");
                // For the name field the keyboard gets "Done" and 0 instead of "Next" and 1.
                mainGame.mainScreen.keyboard.onShow("Done",false, GroupNhapSDT.this, 0, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                },araMytexfiled);
            }
        });
        // The order of these adds must stay in step with the index values set just below.
        araMytexfiled.add(txtSDT);
        araMytexfiled.add(txtName);
        txtSDT.index = 0;
        txtName.index = 1;
        addActor(txtName);
        imgTen.setPosition(txtName.getX()+20,txtName.getY(Align.center)-imgTen.getHeight()/2+7);
        imgTen.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtName,false,"Tên hiển thị");
                // This listener uses the overload with an empty action label and no field list.
                mainGame.mainScreen.keyboard.onShow("",false, GroupNhapSDT.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });
        addActor(imgTen);
        // Aligns this image's right edge 2 inside the avatar's right edge, at the avatar's bottom,
        // and makes it ignore touches.
        imgHinh.setPosition(avata.getX(Align.right)-imgHinh.getWidth()-2,avata.getY());
        imgHinh.setTouchable(Touchable.disabled);

        btnOk = new MyButton("Đồng ý",ResourceManager.shared().button_xanh,Color.WHITE) {
            @Override
            public void precessClicked() {
                       // Sends data only after every check in checkInfoDK passes.
                       checkInfoDK();
            }
        };

        addActor(btnOk);

        btnRefresh = new MyButton(ResourceManager.shared().atlasSvip.findRegion("refesh")) {
            @Override
            public void precessClicked() {
                // Clears both fields but leaves the avatar and idavata unchanged.
                txtName.setText("");
                txtSDT.setText("");
            }
        };
        btnCancel = new MyButton("Hủy",ResourceManager.shared().button_xanh,Color.WHITE) {
            @Override
            public void precessClicked() {
                GroupNhapSDT.this.dialog.onHide();
            }
        };
        addActor(btnCancel);
        // OK ends 10 left of the background's centre at y 35, and Cancel starts 30 right of OK on
        // the same line.
        btnOk.setPosition(bkg.getX(Align.center)-btnOk.getWidth()-10,35);
        btnCancel.setPosition(btnOk.getX(Align.right)+30,btnOk.getY());
    }
    /**
     * Clears only the phone field and shows the name field; any text already in the name field is
     * kept.
     */
    public void onShow(){
        txtSDT.setText("");
        txtName.setVisible(true);
    }
    /**
     * hide is passed straight to setVisible, so true shows the name field and false hides it. The
     * stored avatar is applied only when mainInfo.idAvata is not -1.
     */
    public void onShow(boolean hide){
        txtSDT.setText("");
        if(BaseInfo.gI().mainInfo.idAvata !=-1){
            setAva(BaseInfo.gI().mainInfo.idAvata);
        }
        txtName.setVisible(hide);

    }
    /**
     * The checks run in this order: empty name, empty phone, name length, then phone format. The
     * name length is checked before the phone, so a name like "abc" (3 characters) shows the
     * length message even when the phone is also wrong.
     */
    private void checkInfoDK(){
        if(txtName.getText().length()<=0){
            mainGame.mainScreen.dialogThongBao.onShow(" Tên hiển thị không được để trống!");
            return;
        }
        if(txtSDT.getText().length()<=0){
            mainGame.mainScreen.dialogThongBao.onShow(" Số điện thoại không được để trống!");
            return;
        }
        // Accepts names of 8 to 20 characters. For example, 7 characters goes to the else branch
        // and 21 characters fails as well.
        if(txtName.getText().length()>=8&&txtName.getText().length()<=20){
            if(checkSDT(txtSDT.getText())==-1){
                mainGame.mainScreen.dialogThongBao.onShow("Sai định dạng số điện thoại!");
                return;
            }
            else if(checkSDT(txtSDT.getText())==-3){
                mainGame.mainScreen.dialogThongBao.onShow("Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!");
                return;
            }
            // The fourth argument is always an empty string here.
            SendData.onLoginfirst(txtSDT.getText(),txtName.getText(),gioitinh,"",idavata);
        }else{
            mainGame.mainScreen.dialogThongBao.onShow("Tên hiển thị phải lớn hơn 7 và nhỏ hơn 21 ký tự!");
            return;
        }

    }
    /**
     * Runs the same phone checks as checkInfoDK but skips the name, and sends
     * BaseInfo.gI().username as the name.
     */
    private void checkInfoChangeSDT(){
        if(txtSDT.getText().length()<=0){
            mainGame.mainScreen.dialogThongBao.onShow(" Số điện thoại không được để trống!");
            return;
        }
        if(checkSDT(txtSDT.getText())==-1){
            mainGame.mainScreen.dialogThongBao.onShow("Sai định dạng số điện thoại!");
            return;
        }
        else if(checkSDT(txtSDT.getText())==-3){
            mainGame.mainScreen.dialogThongBao.onShow("Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!");
            return;
        }
        SendData.onLoginfirst(txtSDT.getText(), BaseInfo.gI().username,gioitinh,"",idavata);

    }
    // Returns -3 for a wrong length (not 10-11 chars), -1 for a non-digit, 1 when valid
    private int checkSDT(String s) {
        // Length is checked before the characters, so "12ab" returns -3, not -1. "1234567890" (10
        // digits) passes both checks and returns 1.
        if (s.length() > 11 || s.length() < 10) {
            return -3;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only ASCII '0' to '9' pass, so a '+', a space or a dash returns -1.
            if ('0' > c || c > '9')
                return -1;
        }
        return 1;
    }
    public void setAvata(byte[] ava) {

        // Passes the raw bytes to HttpImageNew.createImage along with the avatar image; idavata is
        // left unchanged, so later sends still carry the previous id.
        HttpImageNew.createImage(avata, ava);
    }
}
