package my.head;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the ad SDK's service that the main screen starts; the SDK is
 * not rebuilt here, so this plain Service does nothing.
 */
public class Out extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
