package com.lantarel.app.bean;

import java.util.List;

/**
 * One home-page block; type is "banner", "navigation", "image", "step" or "image_inline".
 */
public class HomeFragmentResult {
    public String type;
    /**
     * The items of the block; how they are drawn depends on type.
     */
    public List<HomeItemData> data;
}
