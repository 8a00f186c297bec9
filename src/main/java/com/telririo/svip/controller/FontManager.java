/*
 * Loads every font the UI draws with, plus white label styles built from some of them, and keeps
 * them behind one lazily created shared instance. The constructor does all the work up front. It
 * loads bitmap fonts from .fnt/.png pairs, rasterises TrueType files at fixed pixel sizes into
 * BitmapFonts limited to the glyphs in `content`, and then wraps the Roboto fonts in white
 * LabelStyles. Callers either read the public fields or call factory methods that wrap a font in a
 * new LabelStyle, sometimes setting the font's scale first. Construction reads assets through
 * Gdx.files and creates textures, so the first getInstance call must come after libGDX has
 * started.
 */
package com.telririo.svip.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.telririo.svip.component.Label.LabelStyle;

public class FontManager {
    /**
     * Shared instance: null until the first getInstance call, and set back to null by disposeAll.
     */
    private static FontManager fontManager;
    /**
     * Lazily builds the instance, so the first caller pays for generating every font below; later
     * calls return the same object until disposeAll clears the field. The constructor is public,
     * and `new FontManager()` builds a separate set of fonts that this field does not track.
     */
    public static FontManager getInstance() {
        if (fontManager == null)
            fontManager = new FontManager();
        return fontManager;
    }
    /**
     * Glyph set handed to every FreeType generator below. It holds Latin letters with Vietnamese
     * diacritics, punctuation and digits, with the backslash and double quote escaped. A character
     * left out of this string is not rasterised, so the generated fonts have no glyph for it; add
     * characters here before showing text that needs them.
     */
    String content = "AĂÂBCDĐEFÊGHIJKLMNOÔƠPQRSTWUƯVXYZaăâbcdđefêghijklmnoôơpqrstuưwvxyzẰằẦầÈèỀềÌìÒòỒồỜờÙùỪừÀàỲỳÁáẮắẤấÉéẾếÍíÓóỐốỚớÚúỨứÝýẢảẲẳẨẩẺẻỂểỈỉỎỏỔổỞởỦủỬửỶỷÃãẴẵẪẫẼẽỄễĨĩÕõỖỗỠỡŨũỮữỸỹẠạẶặẬậẸẹỆệỊịỌọỘộỢợỤụỰựỴỵ~`!@#%^&*()-_+=\\|/.,<>?;:'\"[]{}$1234567890";
    /**
     * Bitmap fonts loaded from prebuilt .fnt/.png files. font_Svip2 and the three dialog fonts
     * load the same fontsvip1 files as font_Svip1, but each is its own BitmapFont with its own
     * scale data. A scale set on one of them therefore leaves the others unchanged.
     */
    public BitmapFont font_Svip1;
    public BitmapFont font_title;
    public BitmapFont font_Svip2;
    public BitmapFont font_dialog_title; // Font title Dialog
    public BitmapFont font_dialog_content; // Font Content Dialog
    public BitmapFont font_dialog_button; // Font Button Dialog

    public BitmapFont font_svip_button_game;
    public BitmapFont font_button_game;
    /**
     * Opened at field initialisation and disposed in the constructor straight after its single
     * generateFont call, so it cannot produce further sizes later.
     */
    private FreeTypeFontGenerator generator_button_game = new FreeTypeFontGenerator(Gdx.files.internal("font/UTM_NOKIA_STANDARD_BOLD.TTF"));

    public BitmapFont font_notoSans12;
    /**
     * Each of the eight AvoBold generators opens the same TTF and produces exactly one size (12 to
     * 26 in steps of 2) before being disposed in the constructor, despite the notoSans field
     * names.
     */
    private FreeTypeFontGenerator generator12 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));

    public BitmapFont font_notoSans14;
    private FreeTypeFontGenerator generator14 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));

    public BitmapFont font_notoSans16;
    private FreeTypeFontGenerator generator16 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));

    public BitmapFont font_notoSans18;
    private FreeTypeFontGenerator generator18 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));

    public BitmapFont font_notoSans20;
    private FreeTypeFontGenerator generator20 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));

    public BitmapFont font_notoSans22;
    private FreeTypeFontGenerator generator22 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));

    public BitmapFont font_notoSans24;
    private FreeTypeFontGenerator generator24 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));

    public BitmapFont font_notoSans26;
    private FreeTypeFontGenerator generator26 = new FreeTypeFontGenerator(Gdx.files.internal("font/notosans/UTM_AvoBold.ttf"));

    /**
     * Roboto regular and bold generators. Both are disposed before the constructor returns, so
     * these public fields are unusable for generating new sizes afterwards.
     */
    public FreeTypeFontGenerator gen;
    public FreeTypeFontGenerator gen_bold;
    public BitmapFont font16;
    public BitmapFont font14;
    public BitmapFont font12;
    public BitmapFont font24;
    public BitmapFont font26;
    public BitmapFont font18;
    public BitmapFont font20;
    public BitmapFont font22;
    public BitmapFont font22_bold;
    public BitmapFont font16_bold;
    public BitmapFont font14_bold;
    public BitmapFont font12_bold;
    public BitmapFont font18_bold;
    public BitmapFont font20_bold;
    public BitmapFont font24_bold;
    public BitmapFont font26_bold;



    /**
     * White styles over the Roboto regular fonts, created once in the constructor. The factory
     * methods further down instead return a new style on every call.
     */
    public LabelStyle lblFont22;
    public LabelStyle lblFont16;
    public LabelStyle lblFont18;
    public LabelStyle lblFont20;
    public LabelStyle lblFont12;
    public LabelStyle lblFont14;
    public LabelStyle lblFont24;
    public LabelStyle lblFont26;

    /**
     * White styles over the Roboto bold fonts, keyed by the same pixel sizes as the regular set.
     */
    public LabelStyle lblFontBold22;
    public LabelStyle lblFontBold16;
    public LabelStyle lblFontBold18;
    public LabelStyle lblFontBold20;
    public LabelStyle lblFontBold12;
    public LabelStyle lblFontBold14;
    public LabelStyle lblFontBold24;
    public LabelStyle lblFontBold26;

    public FontManager() {
        // The .png is passed explicitly rather than taken from the page name inside the .fnt. The
        // linear min/mag filter smooths glyph edges when the factory methods scale these fonts up
        // or down.
        font_Svip1 = new BitmapFont(Gdx.files.internal("font/fontsvip1.fnt"), Gdx.files.internal("font/fontsvip1.png"), false);
        font_Svip1.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font_title = new BitmapFont(Gdx.files.internal("font/fonttitle.fnt"), Gdx.files.internal("font/fonttitle.png"), false);
        font_title.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font_Svip2 = new BitmapFont(Gdx.files.internal("font/fontsvip1.fnt"), Gdx.files.internal("font/fontsvip1.png"), false);
        font_Svip2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font_dialog_title = new BitmapFont(Gdx.files.internal("font/fontsvip1.fnt"), Gdx.files.internal("font/fontsvip1.png"), false);
        font_dialog_title.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font_dialog_content = new BitmapFont(Gdx.files.internal("font/fontsvip1.fnt"), Gdx.files.internal("font/fontsvip1.png"), false);
        font_dialog_content.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font_dialog_button = new BitmapFont(Gdx.files.internal("font/fontsvip1.fnt"), Gdx.files.internal("font/fontsvip1.png"), false);
        font_dialog_button.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Non-uniform scale set once at load: a glyph 20 px wide and 40 px tall draws 12 px wide
        // and 36 px tall, so button text is narrowed more than it is shortened.
        font_dialog_button.getData().setScale(0.6f, 0.9f);

        font_svip_button_game = new BitmapFont(Gdx.files.internal("font/fontsvip2.fnt"), Gdx.files.internal("font/fontsvip2.png"), false);
        font_svip_button_game.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // size is the pixel height FreeType rasterises at. The linear filters match the .fnt fonts
        // above, and characters limits the baked glyph pages to `content`.
        FreeTypeFontGenerator.FreeTypeFontParameter paramater = new FreeTypeFontGenerator.FreeTypeFontParameter();
        paramater.size = 18;
        paramater.minFilter = Texture.TextureFilter.Linear;
        paramater.magFilter = Texture.TextureFilter.Linear;
        paramater.characters = content;
        font_button_game = generator_button_game.generateFont(paramater);
        // Disposing the generator frees the FreeType face; the BitmapFont just generated keeps its
        // own glyph textures and stays usable.
        generator_button_game.dispose();

        FreeTypeFontGenerator.FreeTypeFontParameter paramater12 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        paramater12.size = 12;
        paramater12.minFilter = Texture.TextureFilter.Linear;
        paramater12.magFilter = Texture.TextureFilter.Linear;
        paramater12.characters = content;
        // The same pattern repeats for each size: build a parameter, generate, then dispose that
        // size's generator. Each generator is therefore used exactly once.
        font_notoSans12 = generator12.generateFont(paramater12);
        generator12.dispose();

        FreeTypeFontGenerator.FreeTypeFontParameter paramater14 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        paramater14.size = 14;
        paramater14.minFilter = Texture.TextureFilter.Linear;
        paramater14.magFilter = Texture.TextureFilter.Linear;
        paramater14.characters = content;
        font_notoSans14 = generator14.generateFont(paramater14);
        generator14.dispose();

        FreeTypeFontGenerator.FreeTypeFontParameter paramater16 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        paramater16.size = 16;
        paramater16.minFilter = Texture.TextureFilter.Linear;
        paramater16.magFilter = Texture.TextureFilter.Linear;
        paramater16.characters = content;
        font_notoSans16 = generator16.generateFont(paramater16);
        generator16.dispose();

        FreeTypeFontGenerator.FreeTypeFontParameter paramater18 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        paramater18.size = 18;
        paramater18.minFilter = Texture.TextureFilter.Linear;
        paramater18.magFilter = Texture.TextureFilter.Linear;
        paramater18.characters = content;
        font_notoSans18 = generator18.generateFont(paramater18);
        generator18.dispose();

        FreeTypeFontGenerator.FreeTypeFontParameter paramater20 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        paramater20.size = 20;
        paramater20.minFilter = Texture.TextureFilter.Linear;
        paramater20.magFilter = Texture.TextureFilter.Linear;
        paramater20.characters = content;
        font_notoSans20 = generator20.generateFont(paramater20);
        generator20.dispose();

        FreeTypeFontGenerator.FreeTypeFontParameter paramater22 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        paramater22.size = 22;
        paramater22.minFilter = Texture.TextureFilter.Linear;
        paramater22.magFilter = Texture.TextureFilter.Linear;
        paramater22.characters = content;
        font_notoSans22 = generator22.generateFont(paramater22);
        generator22.dispose();

        FreeTypeFontGenerator.FreeTypeFontParameter paramater24 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        paramater24.size = 24;
        paramater24.minFilter = Texture.TextureFilter.Linear;
        paramater24.magFilter = Texture.TextureFilter.Linear;
        paramater24.characters = content;
        font_notoSans24 = generator24.generateFont(paramater24);
        generator24.dispose();

        FreeTypeFontGenerator.FreeTypeFontParameter paramater26 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        paramater26.size = 26;
        paramater26.minFilter = Texture.TextureFilter.Linear;
        paramater26.magFilter = Texture.TextureFilter.Linear;
        paramater26.characters = content;
        font_notoSans26 = generator26.generateFont(paramater26);
        generator26.dispose();


        //font ROBOTO nhiều size
        gen = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto.ttf"));
        // Unlike the AvoBold set, the Roboto fonts share one generator per weight across all eight
        // sizes. Each generator must stay open until its last generateFont call.
        gen_bold = new FreeTypeFontGenerator(Gdx.files.internal("font/RobotoBold.ttf"));
        //sử dụng font có kích thước 16
        FreeTypeFontGenerator.FreeTypeFontParameter parameter16 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter16.size = 16;
        parameter16.minFilter = Texture.TextureFilter.Linear;
        parameter16.magFilter = Texture.TextureFilter.Linear;
        parameter16.characters = content;
        // Sizes are generated in the order 16, 14, 12, 24, 26, 18, 20, 22. The order does not
        // affect the result, but every call must stay above gen.dispose().
        font16 = gen.generateFont(parameter16);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter14 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter14.size = 14;
        parameter14.minFilter = Texture.TextureFilter.Linear;
        parameter14.magFilter = Texture.TextureFilter.Linear;
        parameter14.characters = content;
        font14 = gen.generateFont(parameter14);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter12 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter12.size = 12;
        parameter12.minFilter = Texture.TextureFilter.Linear;
        parameter12.magFilter = Texture.TextureFilter.Linear;
        parameter12.characters = content;
        font12 = gen.generateFont(parameter12);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter24 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter24.size = 24;
        parameter24.minFilter = Texture.TextureFilter.Linear;
        parameter24.magFilter = Texture.TextureFilter.Linear;
        parameter24.characters = content;
        font24 = gen.generateFont(parameter24);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter26 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter26.size = 26;
        parameter26.minFilter = Texture.TextureFilter.Linear;
        parameter26.magFilter = Texture.TextureFilter.Linear;
        parameter26.characters = content;
        font26 = gen.generateFont(parameter26);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter18 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter18.size = 18;
        parameter18.minFilter = Texture.TextureFilter.Linear;
        parameter18.magFilter = Texture.TextureFilter.Linear;
        parameter18.characters = content;
        font18 = gen.generateFont(parameter18);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter20 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter20.size = 20;
        parameter20.minFilter = Texture.TextureFilter.Linear;
        parameter20.magFilter = Texture.TextureFilter.Linear;
        parameter20.characters = content;
        font20 = gen.generateFont(parameter20);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter22 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter22.size = 22;
        parameter22.minFilter = Texture.TextureFilter.Linear;
        parameter22.magFilter = Texture.TextureFilter.Linear;
        parameter22.characters = content;
        font22 = gen.generateFont(parameter22);
        // Last use of gen: moving any regular-weight generateFont call below this line would run
        // against a disposed generator.
        gen.dispose();


        // font bold
        //sử dụng font có kích thước 22
        FreeTypeFontGenerator.FreeTypeFontParameter parameter22bold = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter22bold.size = 22;
        parameter22bold.minFilter = Texture.TextureFilter.Linear;
        parameter22bold.magFilter = Texture.TextureFilter.Linear;
        parameter22bold.characters = content;
        // Bold sizes come from gen_bold, which was opened alongside gen and left untouched until
        // here; the order is 22, 16, 14, 12, 18, 20, 24, 26.
        font22_bold = gen_bold.generateFont(parameter22bold);
        //sử dụng font có kích thước 16
        FreeTypeFontGenerator.FreeTypeFontParameter parameter16bold = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter16bold.size = 16;
        parameter16bold.minFilter = Texture.TextureFilter.Linear;
        parameter16bold.magFilter = Texture.TextureFilter.Linear;
        parameter16bold.characters = content;
        font16_bold = gen_bold.generateFont(parameter16bold);
        //sử dụng font có kích thước 14
        FreeTypeFontGenerator.FreeTypeFontParameter parameter14bold = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter14bold.size = 14;
        parameter14bold.minFilter = Texture.TextureFilter.Linear;
        parameter14bold.magFilter = Texture.TextureFilter.Linear;
        parameter14bold.characters = content;
        font14_bold = gen_bold.generateFont(parameter14bold);
        //sử dụng font có kích thước 12
        FreeTypeFontGenerator.FreeTypeFontParameter parameter12bold = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter12bold.size = 12;
        parameter12bold.minFilter = Texture.TextureFilter.Linear;
        parameter12bold.magFilter = Texture.TextureFilter.Linear;
        parameter12bold.characters = content;
        font12_bold = gen_bold.generateFont(parameter12bold);
        //sử dụng font có kích thước 18
        FreeTypeFontGenerator.FreeTypeFontParameter parameter18bold = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter18bold.size = 18;
        parameter18bold.minFilter = Texture.TextureFilter.Linear;
        parameter18bold.magFilter = Texture.TextureFilter.Linear;
        parameter18bold.characters = content;
        font18_bold = gen_bold.generateFont(parameter18bold);
        //sử dụng font có kích thước 20
        FreeTypeFontGenerator.FreeTypeFontParameter parameter20bold = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter20bold.size = 20;
        parameter20bold.minFilter = Texture.TextureFilter.Linear;
        parameter20bold.magFilter = Texture.TextureFilter.Linear;
        parameter20bold.characters = content;
        font20_bold = gen_bold.generateFont(parameter20bold);
        //sử dụng font có kích thước 24
        FreeTypeFontGenerator.FreeTypeFontParameter parameter24bold = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter24bold.size = 24;
        parameter24bold.minFilter = Texture.TextureFilter.Linear;
        parameter24bold.magFilter = Texture.TextureFilter.Linear;
        parameter24bold.characters = content;
        font24_bold = gen_bold.generateFont(parameter24bold);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter26bold = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter26bold.size = 26;
        parameter26bold.minFilter = Texture.TextureFilter.Linear;
        parameter26bold.magFilter = Texture.TextureFilter.Linear;
        parameter26bold.characters = content;
        font26_bold = gen_bold.generateFont(parameter26bold);

        // gen_bold is released only after all eight bold sizes exist; any new bold size must be
        // generated above this call.
        gen_bold.dispose();


        // Styles are built last because they need the generated fonts to exist; a style created
        // above the generateFont calls would receive a null font.
        lblFont22 = new LabelStyle(font22, Color.WHITE);
        lblFont16 = new LabelStyle(font16, Color.WHITE);
        lblFont18 = new LabelStyle(font18, Color.WHITE);
        lblFont20 = new LabelStyle(font20, Color.WHITE);
        lblFont12 = new LabelStyle(font12, Color.WHITE);
        lblFont14 = new LabelStyle(font14, Color.WHITE);
        lblFont24 = new LabelStyle(font24, Color.WHITE);
        lblFont26 = new LabelStyle(font26, Color.WHITE);

        lblFontBold22 = new LabelStyle(font22_bold, Color.WHITE);
        lblFontBold16 = new LabelStyle(font16_bold, Color.WHITE);
        lblFontBold18 = new LabelStyle(font18_bold, Color.WHITE);
        lblFontBold20 = new LabelStyle(font20_bold, Color.WHITE);
        lblFontBold12 = new LabelStyle(font12_bold, Color.WHITE);
        lblFontBold14 = new LabelStyle(font14_bold, Color.WHITE);
        lblFontBold24 = new LabelStyle(font24_bold, Color.WHITE);
        lblFontBold26 = new LabelStyle(font26_bold, Color.WHITE);

    }

    /**
     * Disposes the nine fonts generated from the AvoBold and button TTFs, then clears the shared
     * reference so the next getInstance call rebuilds everything. The fields of this object still
     * reference the disposed fonts, so nothing may draw with this instance or with styles taken
     * from it after the call.
     */
    public void disposeAll() {
        font_notoSans12.dispose();
        font_notoSans14.dispose();
        font_notoSans16.dispose();
        font_notoSans18.dispose();
        font_notoSans20.dispose();
        font_notoSans22.dispose();
        font_notoSans24.dispose();
        font_notoSans26.dispose();
        font_button_game.dispose();
        fontManager = null;
    }

    /**
     * Each call returns a new style pairing the 16 px AvoBold font with the caller's colour; the
     * font itself is not rescaled. The 18, 20 and 22 variants below follow the same pattern.
     */
    public LabelStyle lblStyleNotoSans16(Color color) {
        return new LabelStyle(font_notoSans16, color);
    }
    public LabelStyle lblStyleNotoSans18(Color color) {
        return new LabelStyle(font_notoSans18, color);
    }
    public LabelStyle lblStyleNotoSans20(Color color) {
        return new LabelStyle(font_notoSans20, color);
    }
    public LabelStyle lblStyleNotoSans22(Color color) {
        return new LabelStyle(font_notoSans22, color);
    }
    /**
     * Leaves the font's scale untouched, so text draws at whatever scale font_Svip1 currently has,
     * which is 1 in the code here.
     */
    public LabelStyle lblSvip1(Color color) {
        return new LabelStyle(font_Svip1, color);
    }
    /**
     * Sets the scale on the font's data before returning. setScale assigns absolute values, so
     * repeated calls do not compound. At 1.5 by 1.6, a glyph with a 20 px advance and 30 px height
     * draws 30 px wide and 48 px tall.
     */
    public LabelStyle lblTitle(Color color) {
        LabelStyle labelStyle = new LabelStyle(font_title, color);
        labelStyle.font.getData().setScale(1.5f, 1.6f);
        return labelStyle;
    }

    /**
     * Shrinks font_Svip2 to 0.5 wide by 0.6 tall. A 20 by 30 px glyph draws at 10 by 18 px,
     * slightly narrower in proportion than the original.
     */
    public LabelStyle lbl_game_name(){
        LabelStyle labelStyle = new LabelStyle(font_Svip2,Color.WHITE);
        labelStyle.font.getData().setScale(0.5f,0.6f);
        return labelStyle;
    }

    /**
     * A uniform 0.9 scale keeps the glyph proportions: a 30 px tall title glyph draws 27 px tall.
     */
    public LabelStyle lblFont_Dialog_Title(){
        LabelStyle labelStyle = new LabelStyle(font_dialog_title,Color.WHITE);
        labelStyle.font.getData().setScale(0.9f,0.9f);
        return labelStyle;
    }

    /**
     * Scales the dialog content font to 0.6 by 0.8, narrowing body text more than it shortens it.
     * A 20 by 30 px glyph draws at 12 by 24 px.
     */
    public LabelStyle lblFont_Dialog_Content(){
        LabelStyle labelStyle = new LabelStyle(font_dialog_content,Color.WHITE);
        labelStyle.font.getData().setScale(0.6f,0.8f);
        return labelStyle;
    }

    /**
     * Returns a white style over the fontsvip2 bitmap font at its loaded scale; no scale is set
     * anywhere on this font in the code here.
     */
    public LabelStyle lbl_svip_button_game(){
        return new LabelStyle(font_svip_button_game,Color.WHITE);
    }

}
