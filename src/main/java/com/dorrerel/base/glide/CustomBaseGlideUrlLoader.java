package com.dorrerel.base.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomBaseGlideUrlLoader extends BaseGlideUrlLoader<String> {
    /**
     * Shared by every loader the Factory builds, holding up to 150 resolved urls.
     */
    private static final ModelCache<String, GlideUrl> urlCache = new ModelCache<>(150L);
    private static final Pattern PATTERN =
            Pattern.compile("__w-((?:-?\\d+)+)__");

    /**
     * Creates a loader that builds urls with the given url loader and caches them in the given cache.
     *
     * @param urlLoader  loader for the resolved urls
     * @param modelCache cache of resolved urls
     */
    public CustomBaseGlideUrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader, ModelCache<String, GlideUrl> modelCache) {
        super(urlLoader, modelCache);
    }

    /**
     * Replaces a "__w-a-b-c__" placeholder with "w" plus the first listed width that is at least
     * the requested width, or the last listed width if none is.
     */
    @Override
    protected String getUrl(String model, int width, int height, Options options) {

        // Only the first placeholder is replaced. Models without one pass through unchanged.
        Matcher matcher = PATTERN.matcher(model);

        if (matcher.find()) {
            String wstr = matcher.group(1);
            String[] ws = wstr.split("-");

            // With "__w-100-200-400__", width 150 gives "w200" and width 500 falls through to the
            // last value, "w400".
            int w = 0;
            for (String widthText : ws) {
                w = Integer.parseInt(widthText);
                if (w >= width) {
                    break;
                }
            }

            // A selected value of zero or less leaves the placeholder in the url.
            if (w > 0) {
                String content = "w" + w;
                model = matcher.replaceFirst(content);
            }
        }
        return model;
    }

    @Override
    public boolean handles(String url) {
        // Claims every String model, so all string loads registered to this loader pass through
        // getUrl.
        return true;
    }


    public static class Factory implements ModelLoaderFactory<String, InputStream> {

        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new CustomBaseGlideUrlLoader(
                    multiFactory.build(GlideUrl.class, InputStream.class), urlCache);
        }

        @Override
        public void teardown() {
            //Intentionally empty.
        }
    }
}
