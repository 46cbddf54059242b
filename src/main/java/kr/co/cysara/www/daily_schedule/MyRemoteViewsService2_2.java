/*
 * Creates a MyRemoteViewesFactory2_2 for the widget host, passing the application context and the
 * intent that names the widget.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class MyRemoteViewsService2_2 extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MyRemoteViewesFactory2_2(this.getApplicationContext(), intent);
    }
}
