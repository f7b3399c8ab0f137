/*
 * Registers the app's Glide setup, so the annotation processor can generate GlideApp and the
 * manifest is not scanned for more modules.
 */
package com.group.zhuhao.life.utils.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块，Glide 注解处理器据此在本包生成 GlideApp。
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    /**
     * 不读取清单中的旧式 GlideModule
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
