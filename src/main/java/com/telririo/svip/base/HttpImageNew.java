/*
 * Puts a picture into an Image widget, from a file cached on device storage when one exists,
 * otherwise by an HTTP GET whose body is first written to that cache path and then loaded from it.
 * requestAvata and requestGift take the same steps and differ in how the cache path is built, by
 * linkImage or by linkImageGift. Every Texture is made inside Gdx.app.postRunnable, because libGDX
 * needs GL objects made on the render thread while HTTP responses arrive on a background thread.
 * createImage skips the cache and decodes bytes already in memory. Any failure is printed and
 * leaves the image with its current drawable.
 */
package com.telririo.svip.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.component.Image;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HttpImageNew {
    private Image image;

    /**
     * Decodes the bytes into a Pixmap on the calling thread and passes only the texture upload to
     * the render thread. If the bytes do not decode, or bytes is null, the exception is caught
     * here and nothing is posted.
     */
    public static void createImage(final Image image, byte[] bytes) {
        try {
            final Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    image.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(pixmap))));
                    // The pixmap is disposed only after the Texture has been built from it;
                    // disposing it first would free the pixels before the upload.
                    pixmap.dispose();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cache path comes from linkImage, so a URL that maps to a file already written is shown
     * from disk with no request, even if the picture behind the URL has changed since.
     */
    public void requestAvata(final String url, final Image image, final String idGoogle) {
        this.image = image;
        String link = linkImage(url, idGoogle);
        // kiểm tra xem file ãnh đã có trong bô nhớ ngoài ko
        FileHandle localFileHandle = Gdx.files.external(link);
        // External storage is checked first, then local, the same order the download uses to
        // choose where to write, so a picture saved by an earlier call is found again.
        if (!localFileHandle.exists()) {
            localFileHandle = Gdx.files.local(link);
        }
        // nếu đã có load luôn file ön bộ nhớ
        if (localFileHandle.exists()) {
            try {
                // Copied to a final local so the anonymous Runnable can capture it.
                final FileHandle file = localFileHandle;
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // A cached file that does not decode is left as it is, and the image keeps
                        // its drawable.
                        try {
                            Texture textureReal = new Texture(file);
                            textureReal.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            image.setDrawable(new TextureRegionDrawable(new TextureRegion(textureReal)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Nothing is cached yet, so the URL is fetched and the listener below both stores and
            // shows the result.
            Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
            httpRequest.setUrl(url);
            Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
                @Override
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    // Only 2xx answers are used. Any other status, such as 404, writes no file and
                    // leaves the image unchanged, so the next call requests again.
                    if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus().getStatusCode() < 300) {
                        // doanh server tra ve
                        final InputStream bitmap = httpResponse.getResultAsStream();
                        // Ghi anh vao local
                        FileHandle localFileHandle = null;
                        OutputStream os = null;
                        try {
                            // Built from the same url and idGoogle, so it equals link above.
                            String path = linkImage(url, idGoogle);

                            if (Gdx.files.isExternalStorageAvailable()) {
                                localFileHandle = Gdx.files.external(path);
                            } else {
                                localFileHandle = Gdx.files.local(path);
                            }
                            // write(false) truncates, so any older file at this path is replaced
                            // rather than appended to.
                            os = new BufferedOutputStream(localFileHandle.write(false));
                            BufferedInputStream reader = new BufferedInputStream(bitmap);
                            byte[] buf = new byte[16 * 1024];
                            int size = 0;
                            // Copies in 16 KB chunks until read returns -1 at the end of the
                            // stream; a 40 KB body takes three passes of 16, 16 and 8 KB.
                            while ((size = reader.read(buf)) > 0) {
                                os.write(buf, 0, size);
                            }
                            os.flush();
                            // Closed before the Runnable is posted, so the render thread reads a
                            // complete, flushed file.
                            os.close();
                            reader.close();

                            final FileHandle file = localFileHandle;
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    // Loading is skipped if the file is gone by the time the
                                    // render thread runs.
                                    if (!file.exists()) {
                                        return;
                                    }
                                    try {
                                        Texture textureReal = new Texture(file);
                                        textureReal.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                        image.setDrawable(new TextureRegionDrawable(new TextureRegion(textureReal)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A copy cut short is closed and removed, so it is not taken for the
                            // cached image.
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (IOException e1) {
                                }
                                // os is only assigned after localFileHandle, so the handle is
                                // non-null whenever this line is reached.
                                localFileHandle.delete();
                            }
                        } finally {
                            // The response stream is closed on every path, including after a
                            // failed copy.
                            if (bitmap != null) {
                                try {
                                    bitmap.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }

                @Override
                public void failed(Throwable t) {
                    // A network failure only prints; nothing is cached, so a later call tries the
                    // request again.
                    t.printStackTrace();
                }

                // Cancellation does nothing, and the image keeps its drawable.
                @Override
                public void cancelled() {

                }
            });
        }
    }


    /**
     * Same flow as requestAvata.
     */
    public void requestGift(final String url, final Image image) {
        // Unlike requestAvata, the image field is not set and no account id is needed; the cache
        // path depends on the URL alone.
        String link = linkImageGift(url);
        // kiểm tra xem file ãnh đã có trong bô nhớ ngoài ko
        FileHandle localFileHandle = Gdx.files.external(link);
        // Prints the cache path to standard output on every call.
        System.out.println("path = " + link);
        if (!localFileHandle.exists()) {
            localFileHandle = Gdx.files.local(link);
        }
        // nếu đã có load luôn file ön bộ nhớ
        if (localFileHandle.exists()) {
            try {
                final FileHandle file = localFileHandle;
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Texture textureReal = new Texture(file);
                            textureReal.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            image.setDrawable(new TextureRegionDrawable(new TextureRegion(textureReal)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
            httpRequest.setUrl(url);
            Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
                @Override
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    // As in requestAvata, only 2xx answers are stored and shown.
                    if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus().getStatusCode() < 300) {
                        // doanh server tra ve
                        final InputStream bitmap = httpResponse.getResultAsStream();
                        // Ghi anh vao local
                        FileHandle localFileHandle = null;
                        OutputStream os = null;
                        try {
                            String path = linkImageGift(url);

                            if (Gdx.files.isExternalStorageAvailable()) {
                                localFileHandle = Gdx.files.external(path);
                            } else {
                                localFileHandle = Gdx.files.local(path);
                            }
                            // Truncating write, so a stale gift file at this path is replaced.
                            os = new BufferedOutputStream(localFileHandle.write(false));
                            BufferedInputStream reader = new BufferedInputStream(bitmap);
                            byte[] buf = new byte[16 * 1024];
                            int size = 0;
                            while ((size = reader.read(buf)) > 0) {
                                os.write(buf, 0, size);
                            }
                            os.flush();
                            os.close();
                            reader.close();

                            final FileHandle file = localFileHandle;
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    if (!file.exists()) {
                                        return;
                                    }
                                    try {
                                        Texture textureReal = new Texture(file);
                                        textureReal.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                        image.setDrawable(new TextureRegionDrawable(new TextureRegion(textureReal)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A copy cut short is closed and removed, so it is not taken for the
                            // cached image.
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (IOException e1) {
                                }
                                localFileHandle.delete();
                            }
                        } finally {
                            if (bitmap != null) {
                                try {
                                    bitmap.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }

                @Override
                public void failed(Throwable t) {
                    t.printStackTrace();
                }

                @Override
                public void cancelled() {

                }
            });
        }
    }

    private String linkImageGift(String url) {
        String[] split = url.split("/");
        return "svip/gift" + split[split.length - 1];
    }

    private String linkImage(String url , String idGoogle) {
        if (url.contains("https://graph.facebook.com/")) {
            // skip the 27-character graph.facebook.com prefix to get the user id
            String id = url.substring(27);
            String[] split = id.split("/");
            return "svip/avatar/facebook" + split[0] + ".jpg";
        } else if (url.contains("googleusercontent.com")) {
            // A gmail address names the file, without that suffix; other ids fall to the last
            // segment below.
            if (idGoogle.contains("@gmail.com")){
                String idGoo = idGoogle.replaceAll("@gmail.com", "");
                return "svip/avatar/google" + idGoo + ".jpg";
            }

        }
        String[] split = url.split("/");
        return "svip/user" + split[split.length - 1];
    }


}
