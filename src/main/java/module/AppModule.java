/*
 * Dagger module that holds the Application and declares no provider methods.
 */
package module;

import android.app.Application;

import dagger.Module;

@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
