/*
 * Wraps a Play Core SplitInstallRequest, built by adding module names through the nested Builder,
 * and hands the wrapped request to installers through the package-private getter.
 */
package com.lenovo.anyshare;

import com.google.android.play.core.splitinstall.SplitInstallRequest;

import java.util.List;

/**
 * An install request.
 */
public class ModuleInstallRequest {

    private SplitInstallRequest request;

    private ModuleInstallRequest(SplitInstallRequest request) {
        this.request = request;
    }

    /**
     * Package-private, so only installer code in this package reaches the Play Core request.
     */
    SplitInstallRequest getRequest() {
        return request;
    }

    public List<String> getModuleNames() {
        return request.getModuleNames();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A module request builder.
     */
    public static class Builder {
        private SplitInstallRequest.Builder requestBuilder;
        private ModuleInstallRequest request;

        /**
         * A builder is only obtained through builder(), which starts an empty Play Core request
         * builder.
         */
        private Builder() {
            requestBuilder = SplitInstallRequest.newBuilder();
        }

        /**
         * Add the module to install.
         */
        public Builder addModule(String module) {
            requestBuilder.addModule(module);
            return this;
        }

        public ModuleInstallRequest build() {
            request = new ModuleInstallRequest(requestBuilder.build());
            return request;
        }

    }
}
