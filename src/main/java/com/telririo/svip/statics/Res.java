/*
 * Holds app-wide constants and mutable static settings: the server host and port, UI label texts,
 * action and room codes, contact strings, session credentials and a help text. Fields marked final
 * are fixed. The rest are shared global state that any code can overwrite at runtime, so a read
 * returns the last value assigned rather than the initializer.
 */
package com.telririo.svip.statics;

public class Res {
    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    public static final String APP_URL = "YOUR_APP_URL_ID";
    public static final String TIEN_VIP = "";
    public static final String LINK_PREVIEW = "http://cdn.example/icon_1.png";
    public static final int MOBIFONE = 0;
    public static final String IP = "gameserver.example";



    public static final int PORT = 3468;
    public static final String TXT_CHONBAI = "Chọn 1 trong 2 quân bài để mở: ";
    public static final String TXT_XINCHO = "XIN CHỜ...";
    public static final String TXT_SANSANG = "SẴN SÀNG";
    public static final String TXT_USERNAME = "  Tên đăng nhập";
    public static final String TXT_PASSWORD = "  Mật khẩu";
    /**
     * Each action label array holds the English text at index 0 and the Vietnamese text at index
     * 1, so callers pick the language by index. The array references are final, but their elements
     * can still be reassigned.
     */
    public static final String[] TXT_FOLD = {"FOLD", "BỎ"};
    public static final String[] TXT_CHECK = {"CHECK", "XEM"};
    public static final String[] TXT_CALL = {"CALL", "THEO"};
    public static final String[] TXT_CALL_ANY = {"CALL ANY", "TỐ"};
    /**
     * RAISE and CALL ANY share the same Vietnamese label at index 1, so the two differ only in
     * their English entry.
     */
    public static final String[] TXT_RAISE = {"RAISE", "TỐ"};
    public static final String[] TXT_ALLIN = {"ALL IN", "TẤT TAY"};
    /**
     * The room codes are 1 and 2 and leave 0 unused, so an int field left at its default of 0
     * matches neither room type.
     */
    public static final int ROOMFREE = 1;
    public static final int ROOMVIP = 2;
    public static String version = "2.0.0";

    public static String TXT_Fanpage = "https://www.facebook.com/examplepage";
    public static String TXT_ID_Fanpage = "YOUR_FANPAGE_ID";
    public static String TXT_PhoneNumber = "0900000000";
    public static String TXT_PhoneNumber2 = "https://www.facebook.com/examplepage";
    public static String TXT_EmailnapTien = "support@mail.example";
    public static String TXT_EmailDoiThuong = "support@mail.example";
    public static String TXT_Noti = "Chào mừng bạn đến với game bài Slot uy tín";
    public static String linkForum = "https://www.facebook.com/examplepage";
    public static String linkGame = "";
    public static String moreGameLink = "";

    /**
     * The action codes run from 0 to 8 with no gaps or repeats, so they fit as indexes into a
     * nine-slot array or as switch cases.
     */
    public static final int AC_XEMBAI = 0;
    public static final int AC_BOLUOT = 1;
    public static final int AC_CHECK = 2;
    public static final int AC_THEO = 3;
    public static final int AC_CALL = 4;
    public static final int AC_UPBO = 5;
    public static final int AC_FOLD = 6;
    public static final int AC_TO = 7;
    public static final int AC_RAISE = 8;

    public static boolean onClickOk = false;
    public static boolean onClickDone = false;

    public static float speedCard = 0.25f;
    /**
     * This is a static final field set to a literal, so it is a compile-time constant and any
     * branch guarded by it is fixed at build time.
     */
    public static final boolean build_test = false;
    public static long MAX_MONEY_TRANFER = 500000;
    public static String NOTI_ACTIVE = "";
    public static String SMS_ACTIVE = "";
    public static String PHONE_ACTIVE = "";
    /**
     * This is a boxed Boolean rather than a boolean. It starts false but can be set to null, and
     * unboxing null throws NullPointerException.
     */
    public static Boolean IS_ACTIVE = false;
    public static int MINIGAME_POSITION = 0;


    /**
     * The credentials start empty and are filled at runtime. Because they are static fields, all
     * code in the process shares them.
     */
    public static String USERNAME = "";
    public static String PASSWORD = "";
    public static String IMEI = "";

    public static String LINK_PROVISION = "";
    public static String WARNING_PROVISION = "Vui lòng đồng ý điều khoản trước khi chơi. Xin Cảm ơn!";
    /**
     * The help text spans several lines. Each bullet is a bullet sign followed by a tab, and each
     * line ends in \n, so whatever displays it must honor both newlines and tabs.
     */
    public static String BAUCUA_HELP ="" +
            "Cách chơi\n" +
            "•\tBước 1: chọn bàn và mệnh giá chơi. Bàn xu chọn mệnh giá xu, bàn chip chọn mệnh giá chip. người chơi có thể chơi nhiều cửa tại một thời điểm.\n" +
            "•\tBước 2: chọn cửa đặt\n" +
            "•\tBước 3: click button xác nhận để gửi giao dịch. Sau khi gửi xác nhận người chơi có thể tiếp tục đặt cửa. Sau khi đặt thêm click button xác nhận để gửi.\n" +
            "•\tBước 4: chờ kết quả và nhận xu. Trong thời gian chờ, người chơi không thể chuyển bàn.\n" +
            "Trả xu\n" +
            "Hệ thống mở bát, dựa vào kết quả 3 mặt của 3 xúc xắc để phân định thắng thua. Người chơi đặt cửa có kết quả giống với mặt xúc xắc sẽ thắng:\n" +
            "•\tXúc xắc về một biểu tượng: người chơi ăn được một lần tổng đặt \n" +
            "•\tXúc xắc về hai biểu tượng: người chơi ăn được hai lần tổng đặt\n" +
            "•\tXúc xắc về ba biểu tượng: người chơi ăn được ba lần tổng đặt\n" +
            "•\tĐặc biệt người chơi có cơ hội nhận được 9 lần tổng đặt nếu giá trị nhân về x3 và kết quả ba biểu tượng.\n" +
            "luật X2,X3:  Trước khi gieo xúc xắc hệ thống sẽ chọn ngẫu nhiên giá trị x1,x2,x3 cho một cửa bất kì. Người chơi chọn đúng cửa được nhân lên theo số mặt xúc xắc trả về.\n";
}
