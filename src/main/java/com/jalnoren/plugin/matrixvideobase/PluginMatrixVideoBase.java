/*
 * Registers the matrix video base as an app module, giving its description and module name and
 * returning itself as the module implementation.
 */
package com.jalnoren.plugin.matrixvideobase;

import android.content.Context;

import com.jalnoren.base.AppModule;

public class PluginMatrixVideoBase extends AppModule<Object> {

    public PluginMatrixVideoBase(Context context) {
        super(context);
    }

    @Override
    public String desc() {
        return "矩阵视频组件基础";
    }

    @Override
    public String getModuleName() {
        return "MatrixVideoBase";
    }

    @Override
    public Object getModuleImpl() {

        return this;
    }

}
