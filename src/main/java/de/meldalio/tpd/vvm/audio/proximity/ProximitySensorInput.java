/*
 * Turns the device proximity sensor into a boolean SettableInput. The input goes true only after
 * the sensor has reported near for 800 ms, and drops to false at once on a far reading. start
 * registers this object as the listener, and sensor callbacks then schedule or cancel a near task
 * on a Handler. stop unregisters the listener, cancels any pending task and forces the value
 * false. Both start and stop only log when the device has no proximity sensor.
 */
package de.meldalio.tpd.vvm.audio.proximity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import de.meldalio.tpd.vvm.audio.Audio;
import de.meldalio.tpd.vvm.commons.gates.SettableInput;

public class ProximitySensorInput implements SensorEventListener
{
	private final SensorManager sensorManager;
	private final Sensor proximitySensor;
	final SettableInput nearInput = new SettableInput();
	private final Handler handler;
	private final Runnable delayedNearTask;

	public ProximitySensorInput(Context context)
	{
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// May be null on devices without a proximity sensor; isSensorAvailable tests exactly this.
		proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		// Handler() binds to the looper of the constructing thread, so the delayed near task runs
		// there.
		handler = new Handler();

		delayedNearTask = new Runnable()
		{
			@Override
			public void run()
			{
				nearInput.setValue(true);
			}
		};
	}

	public void start()
	{
		if(isSensorAvailable())
		{
			sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_UI);
			Audio.logInfo("Proximity listener registered");
		}
		else
		{
			Audio.logInfo("Proximity listener not registered as sensor is not available");
		}
	}

	public void stop()
	{
		if(isSensorAvailable())
		{
			sensorManager.unregisterListener(this);
			// Cancelling the pending task keeps it from setting the input true after the listener
			// is gone.
			handler.removeCallbacks(delayedNearTask);
			nearInput.setValue(false);
			Audio.logInfo("Proximity listener unregistered");
		}
		else
		{
			Audio.logInfo("Proximity listener not unregistered as sensor is not available");
		}
	}

	public SettableInput getNearInput()
	{
		return nearInput;
	}

	public boolean isSensorAvailable()
	{
		return proximitySensor != null;
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		if (event.sensor == proximitySensor)
		{
			// A reading of exactly 0 counts as near; any other distance counts as far.
			boolean near = event.values[0] == 0;

			Audio.logVerbose("NEAR EAR: " + near);
			if(near)
			{
				// Short near readings are ignored: a far event within 800 ms removes this task
				// before it can set the input.
				handler.postDelayed(delayedNearTask, 800);
			}
			else
			{
				handler.removeCallbacks(delayedNearTask);
				nearInput.setValue(false);
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
		// nothing to do here
	}

}
