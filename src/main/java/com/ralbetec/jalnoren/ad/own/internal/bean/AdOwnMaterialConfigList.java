package com.ralbetec.jalnoren.ad.own.internal.bean;

import java.util.List;

/**
 * The materials of an own ad for one orientation (AdOwnData.materialLandscapeConfig / materialVerticalConfig).
 */
public class AdOwnMaterialConfigList {
    public List<AdOwnMaterialConfig> list;
}
