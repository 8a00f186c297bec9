package com.telririo.svip;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.desktop.DesktopBridge;
import com.telririo.svip.screens.MainScreen;
import stubserver.Account;
import stubserver.StubServer;

import java.nio.IntBuffer;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

/**
 * Starts the stand-in server and the game headless (GL mocked) in this JVM, once per test class
 * (each class runs in its own JVM), and drives it: code on the render thread, clicks through the
 * screen's input chain, waits.
 */
public class GameHarness {
    public static StubServer server;
    public static MainGame game;

    public static synchronized MainGame start() throws Exception {
        if (game != null)
            return game;
        server = new StubServer();
        int port = server.start(0);
        System.setProperty("svip.host", "127.0.0.1");
        System.setProperty("svip.port", String.valueOf(port));
        ShaderProgram.pedantic = false;
        Gdx.gl = Gdx.gl20 = mockGL();
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = ".svip-test/" + UUID.randomUUID() + "/";
        game = new MainGame(new DesktopBridge());
        new HeadlessApplication(game, config);
        Gdx.input = new MockInput() {
            InputProcessor processor;

            @Override
            public void setInputProcessor(InputProcessor processor) {
                this.processor = processor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return processor;
            }
        };
        waitFor(() -> game.mainScreen != null && game.mainScreen.stateGame == MainScreen.StateGame.LOGIN, 60, "login stage");
        onRender(() -> game.mainScreen.viewport.update(960, 540, true));
        return game;
    }

    private static GL20 mockGL() {
        GL20 gl = mock(GL20.class);
        AtomicInteger ids = new AtomicInteger(1);
        when(gl.glGenTexture()).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glGenBuffer()).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glCreateShader(anyInt())).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glCreateProgram()).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glGetShaderInfoLog(anyInt())).thenReturn("");
        when(gl.glGetProgramInfoLog(anyInt())).thenReturn("");
        doAnswer(i -> {
            int pname = i.getArgument(1);
            ((IntBuffer) i.getArgument(2)).put(0, pname == GL20.GL_COMPILE_STATUS ? 1 : 0);
            return null;
        }).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(i -> {
            int pname = i.getArgument(1);
            ((IntBuffer) i.getArgument(2)).put(0, pname == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        }).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        return gl;
    }

    public static void onRender(Runnable r) {
        onRender(() -> {
            r.run();
            return null;
        });
    }

    /**
     * Runs on the render thread and waits for the result; an exception there fails here.
     */
    public static <T> T onRender(Callable<T> c) {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Throwable> error = new AtomicReference<Throwable>();
        Gdx.app.postRunnable(() -> {
            try {
                result.set(c.call());
            } catch (Throwable t) {
                error.set(t);
            }
            done.countDown();
        });
        try {
            if (!done.await(20, TimeUnit.SECONDS))
                fail("render thread did not answer");
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (error.get() != null)
            throw new AssertionError(error.get());
        return result.get();
    }

    public static void waitFor(BooleanSupplier condition, String what) {
        waitFor(condition, 15, what);
    }

    /**
     * Polls the condition on the render thread, so it sees the state between frames.
     */
    public static void waitFor(BooleanSupplier condition, int seconds, String what) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            if (game.mainScreen != null ? onRender(condition::getAsBoolean) : condition.getAsBoolean())
                return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * A private member of a first-commit class or of a class it extends, for reaching the widgets
     * a user would tap.
     */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        throw new AssertionError("no field " + name + " in " + owner.getClass());
    }

    /**
     * Creates the account on the stand-in and logs in through the login stage's own Login(),
     * as a saved user would; returns on the menu.
     */
    public static void login(String username, String password) {
        server.accounts.create(username, password);
        // The welcome letter read, so the offer to open the mailbox takes no test's tap.
        for (Account.Mail m : Account.of(server.accounts.get(username)).mail)
            m.read = true;
        logIn(username, password);
    }

    /**
     * The same login, the account and its mailbox as they are.
     */
    public static void logIn(String username, String password) {
        onRender(() -> {
            MyTextField user = field(game.mainScreen.login, "txtUsername");
            MyTextField pass = field(game.mainScreen.login, "txtPassword");
            user.setText(username);
            pass.setText(password);
            game.mainScreen.login.Login();
        });
        waitFor(() -> game.mainScreen.stateGame == MainScreen.StateGame.MENU
                && username.equals(BaseInfo.gI().mainInfo.nick)
                && !game.mainScreen.dialogWaitting.hasParent(), "the menu after logging in");
    }

    /**
     * A tap on the middle of the actor, through the screen's input chain, as a user's tap.
     */
    public static void click(Actor actor) {
        onRender(() -> {
            Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            actor.getStage().stageToScreenCoordinates(p);
            InputProcessor input = Gdx.input.getInputProcessor();
            input.touchDown((int) p.x, (int) p.y, 0, 0);
            input.touchUp((int) p.x, (int) p.y, 0, 0);
        });
    }
}
