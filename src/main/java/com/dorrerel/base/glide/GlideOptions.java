package com.dorrerel.base.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Written like Glide's generated GlideOptions; GlideRequests stores its options as this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
