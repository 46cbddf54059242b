/*
 * Serves the new_app_widget3 list by returning a MyRemoteViewesFactory3 bound to the requesting
 * widget's intent and the application context.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class MyRemoteViewsService3 extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MyRemoteViewesFactory3(this.getApplicationContext(), intent);
    }
}
