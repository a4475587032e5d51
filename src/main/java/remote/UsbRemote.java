/*
 * Drives a USB infrared adapter through Android's USB host API. connect moves from device
 * discovery to a permission request to opening the device and picking bulk endpoints, and calls
 * itself again once the permission broadcast reports a grant. transmit parses the same
 * comma-separated format as the built-in remote and encodes the durations as hex byte strings. It
 * splits them into 61-entry packets with headers, writes them with bulk transfers, and retries
 * once in mode "2" when the final write fails. Attach and detach broadcasts trigger findDevice,
 * which drops the open connection when the tracked device is gone and notifies the device-change
 * listener.
 */
package remote;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.by.zhangying.adhelper.application.RequestApplication;
import com.zy.core.coreremote.Remote;

import app.permission.AppLogger;
import callback.DeviceCheckCallback;
import transmitter.RemoteBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class UsbRemote extends RemoteBase {
    public static final String IDENTIFY="USB_IR";
    public static final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";
    public static final String ACTION_USB_STATE = "android.hardware.usb.action.USB_STATE";
    public AtomicBoolean connecting=new AtomicBoolean(false);
    public AtomicBoolean permissionRequested=new AtomicBoolean(false);
    /**
     * Holds the continuation for a permission request; the permission receiver runs it and then
     * clears it.
     */
    public DeviceCheckCallback pendingCallback;
    /**
     * Last parsed pattern, kept so writeBytes can encode and send it again in mode "2".
     */
    public int[] pendingPattern;
    public UsbManager usbManager;
    /**
     * Set by connect when it opens a device and cleared by findDevice; isDeviceReady treats it as
     * the marker that the device was opened.
     */
    public UsbDevice matchedDevice;
    /**
     * Mode string placed in the command header: transmit sets "3", and writeBytes switches to "2"
     * for one retry.
     */
    public String mode;

    /**
     * The device currently tracked; set by the constructor scan, then chosen or cleared by
     * findDevice.
     */
    public UsbDevice usbDevice;
    public UsbInterface usbInterface;
    public UsbEndpoint inEndpoint;
    public UsbEndpoint outEndpoint;
    public UsbDeviceConnection connection;

    public UsbRemote() {
        usbManager=(UsbManager)RequestApplication.getContext().getSystemService(Context.USB_SERVICE);
        if (usbManager !=null) {
            // The loop keeps only the last device the map yields, so with several devices attached
            // the choice follows HashMap iteration order; with none attached, usbDevice stays
            // null.
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            while (deviceIterator.hasNext()) {
                usbDevice = deviceIterator.next();
                matchedDevice=null;
            }
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        intentFilter.addAction(ACTION_USB_STATE);
        // The attach receiver stays registered for the life of this object and calls findDevice on
        // attach and detach.
        RequestApplication.getContext().registerReceiver(attachReceiver, intentFilter);
    }

    @Override
    public void connect(DeviceCheckCallback callback) {
        // Order of checks: an open, usable link succeeds at once; permission with matchedDevice
        // set but no usable link fails without reopening; otherwise the device is opened if
        // permission exists, or permission is requested.
        if (isConnected()) {
            callback.onSuccess();
        } else if (isDeviceReady()){
            callback.onFailure(Remote.IR_DEVICE_LINK_NOT_SUPPORT, Remote.EXCEPTION_IR_DEVICE_LINK_NOT_SUPPORT);
        } else {
            if (hasPermission()) {
                // Only the device's first interface is used.
                usbInterface=usbDevice.getInterface(0);
                if (usbInterface ==null) {
                    callback.onFailure(Remote.IR_DEVICE_NOT_SUPPORT, Remote.EXCEPTION_IR_DEVICE_NOT_SUPPORT);
                } else {
                    inEndpoint = null;
                    outEndpoint = null;
                    // Keeps the first bulk IN and the first bulk OUT endpoint; other endpoint
                    // types and later bulk endpoints are ignored, and either endpoint may stay
                    // null.
                    for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                        UsbEndpoint endpoint = usbInterface.getEndpoint(i);
                        int dir = endpoint.getDirection();
                        int type = endpoint.getType();
                        if (inEndpoint == null) {
                            if (dir == UsbConstants.USB_DIR_IN /* USB_DIR_IN */
                                    && type == UsbConstants.USB_ENDPOINT_XFER_BULK /* USB_ENDPOINT_XFER_BULK */) {
                                inEndpoint = endpoint;
                            }
                        }
                        if (outEndpoint == null) {
                            if (dir == UsbConstants.USB_DIR_OUT /* USB_DIR_OUT */
                                    && type == UsbConstants.USB_ENDPOINT_XFER_BULK /* USB_ENDPOINT_XFER_BULK */) {
                                outEndpoint = endpoint;
                            }
                        }
                    }
                    // matchedDevice is set before the open, so if opening fails, isDeviceReady
                    // still becomes true and later connect calls take the link-not-supported
                    // branch until findDevice clears it.
                    matchedDevice = usbDevice;
                    connection = usbManager.openDevice(matchedDevice);
                    if (connection != null) connection.claimInterface(usbInterface, true);
                    // claimInterface with force set to true detaches any kernel driver bound to
                    // the interface; success also needs isConnected, which passes the device,
                    // interface, endpoints and connection to AppLogger.isUsable.
                    if (connection != null && connection.claimInterface(usbInterface, true) && isConnected()) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure(Remote.IR_DEVICE_LINK_NOT_SUPPORT, Remote.EXCEPTION_IR_DEVICE_LINK_NOT_SUPPORT);
                    }
                }
            } else {
                 if (hasAttachedDevice()) {
                     Context appContext = RequestApplication.getContext();
                     // setPackage limits the permission result broadcast to this app.
                     Intent permissionIntent = new Intent(ACTION_USB_PERMISSION).setPackage(appContext.getPackageName());
                     // FLAG_MUTABLE lets the system add EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED
                     // to the broadcast it sends back.
                     PendingIntent pi = PendingIntent.getBroadcast(appContext, 0, permissionIntent,
                             PendingIntent.FLAG_MUTABLE);
                     IntentFilter permissionFilter = new IntentFilter(ACTION_USB_PERMISSION);
                     // Registered on each request; the receiver unregisters itself when the answer
                     // for the tracked device arrives.
                     registerPermissionReceiver(appContext, permissionFilter);
                    // Stored before the request so the broadcast can find it. On a grant it runs
                    // connect again with the same caller callback, which now takes the permission
                    // branch and opens the device. A second request made before the answer
                    // replaces this continuation.
                    pendingCallback= new DeviceCheckCallback() {
                         @Override
                         public void onSuccess() {
                             connect(callback);
                         }

                         @Override
                         public void onFailure(int errCode, Throwable e) {
                             callback.onFailure(errCode,e);
                         }
                     };
                    permissionRequested.set(true);
                    usbManager.requestPermission(usbDevice,pi);
                } else {
                    // With no device attached, the failure code separates an absent adapter
                    // (IR_DEVICE_NOT_LINK) from a device without a USB service
                    // (IR_DEVICE_NOT_SUPPORT).
                    if (hasUsbManager()) {
                        callback.onFailure(Remote.IR_DEVICE_NOT_LINK, Remote.EXCEPTION_IR_DEVICE_NOT_LINK);
                    } else {
                        callback.onFailure(Remote.IR_DEVICE_NOT_SUPPORT, Remote.EXCEPTION_IR_DEVICE_NOT_SUPPORT);
                    }
                }
            }
        }
    }

    @Override
    public boolean isConnected() {
        return isDeviceReady() && AppLogger.isUsable(usbDevice,usbInterface,inEndpoint,outEndpoint,connection);
    }

    @Override
    public void transmit(String data, DeviceCheckCallback callback) {
        int carrierFrequency=0;
        try {
            // Same "frequency,duration,..." format as the built-in remote; parse errors, and
            // exceptions thrown while encoding or sending, end in the catch as IR_DATA_FAIL.
            String[] fields=data.split(",");
            carrierFrequency=Integer.valueOf(fields[0]);
            int[] pattern=new int[fields.length-1];
            for (int i=0;i<pattern.length;i++) {
                pattern[i]=Integer.parseInt(fields[i+1]);
            }
            // Every transmit starts in mode "3"; the pattern is saved so a failed final write can
            // send it again in mode "2".
            mode="3";
            this.pendingPattern=pattern;
            // Requires an earlier successful connect; without an open connection and an OUT
            // endpoint, nothing is sent.
            if (connection == null || outEndpoint == null) {
                callback.onFailure(Remote.IR_DEVICE_SEND_FAIL, Remote.EXCEPTION_IR_DEVICE_SEND_FAIL);
            } else if (sendPattern(pattern,1000)) {
                callback.onSuccess();
            } else {
                callback.onFailure(Remote.IR_DEVICE_SEND_FAIL, Remote.EXCEPTION_IR_DEVICE_SEND_FAIL);
            }
        } catch (Exception e) {
            callback.onFailure(Remote.IR_DATA_FAIL, Remote.EXCEPTION_IR_DATA_FAIL);
        }
    }

    /**
     * Calls hasPermission, which rescans through findDevice, so this check can itself clear the
     * connection state.
     */
    public boolean isDeviceReady() {
        return hasPermission() && matchedDevice != null;
    }

    /**
     * Side effect: findDevice may switch usbDevice and close the current connection before the
     * null check.
     */
    public boolean hasAttachedDevice() {
        findDevice();
        return usbDevice !=null;
    }

    /**
     * Rescans first, so permission is checked for whatever device findDevice leaves in usbDevice.
     */
    public boolean hasPermission() {
        if (hasAttachedDevice()) {
            return usbManager.hasPermission(usbDevice);
        } else {
            return false;
        }
    }
    public boolean hasUsbManager() {
        return usbManager !=null;
    }

    /**
     * Android 13 (TIRAMISU) and later take an explicit export flag; this receiver is registered as
     * not exported.
     */
    private void registerPermissionReceiver(Context context, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(permissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(permissionReceiver, filter);
        }
    }

    public BroadcastReceiver attachReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("kd","connected="+intent.getExtras().getBoolean("connected"));
            // Attach and detach both just rescan; the USB state action gets no handling beyond the
            // log line.
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                findDevice();
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                findDevice();
            }
        }
    };

    public BroadcastReceiver permissionReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // Broadcasts about any other device are ignored and leave the receiver registered.
                if(usbDevice !=null && usbDevice.equals(device)){
                    permissionRequested.set(false);
                    // Counts as granted only if the broadcast says so and UsbManager confirms
                    // permission for the tracked device.
                    boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED,false)
                            && usbManager != null && usbManager.hasPermission(usbDevice);
                    // Unregistered before the continuation runs, so a new connect that requests
                    // permission again can register it afresh.
                    RequestApplication.getContext().unregisterReceiver(permissionReceiver);
                    if (granted) {
                        if (pendingCallback!= null) {
                            // Cleared after it runs, so the continuation runs once per answer.
                            pendingCallback.onSuccess();
                            pendingCallback= null;
                        }
                    } else {
                        if (pendingCallback!= null) {
                            pendingCallback.onFailure(Remote.IR_DEVICE_NO_PERMISSION, Remote.EXCEPTION_IR_DEVICE_NO_PERMISSION);
                            pendingCallback= null;
                        }
                    }
                }
            }
        }
    };

    /**
     * Keeps usbDevice if it is still attached; otherwise it picks a replacement or null, resets
     * all connection state and notifies the listener.
     */
    public final void findDevice() {
        if (hasUsbManager()) {
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            boolean has=false;
            Iterator<UsbDevice> it = deviceList.values().iterator();
            UsbDevice defaultDevice=null;
            // When no device is tracked, defaultDevice ends as the last device iterated; when one
            // is tracked, the loop only looks for it and defaultDevice stays null.
            while (it.hasNext()) {
                if (usbDevice==null) {
                    defaultDevice=it.next();
                } else {
                    if (usbDevice.equals(it.next())) {
                        has=true;break;
                    }
                }
            }
            // Example: the tracked device D is detached while E stays attached. No match is found
            // and defaultDevice is null, so usbDevice becomes null, and the next call picks E.
            // With no device tracked and none attached, every call takes this branch and notifies
            // again.
            if (!has) {
                usbDevice=defaultDevice;
                if (connection != null) {
                    // The interface is released before the connection is closed.
                    if (usbInterface != null) connection.releaseInterface(usbInterface);
                    connection.close();
                }
                usbInterface=null;
                inEndpoint=null;
                outEndpoint=null;
                connection=null;
                matchedDevice=null;
                // RemoteManager registers a listener that clears its usingIr flag on this
                // notification.
                notifyDeviceChanged();
            }
        }
    }

    /**
     * bulkTransfer returns the byte count, or a negative value on failure. A failure in mode "3"
     * switches to mode "2" and sends the whole saved pattern once more; a failure in mode "2"
     * returns false. The mode stays "2" until the next transmit.
     */
    public final boolean writeBytes(byte[] msg,int timeout) {
        int res=connection.bulkTransfer(outEndpoint, msg, msg.length, timeout);
        if (res < 0) {
            if (mode.equals("2")) {
                return false;
            } else {
                mode="2";
                return sendPattern(pendingPattern,timeout);
            }
        }
        return true;
    }

    /**
     * Parses base 16 and keeps the low 8 bits: "FF" gives 255, stored as byte -1.
     */
    public static byte hexToByte(String inHex){
        return (byte)Integer.parseInt(inHex,16);
    }

    /**
     * Converts each hex string to one byte, in order; a non-hex entry throws
     * NumberFormatException.
     */
    public static byte[] hexStringsToBytes(String[] inHex){
        byte[] result=new byte[inHex.length];
        for (int i=0;i<inHex.length;i++){
            String s=inHex[i];
            if (inHex[i].length()==1){
                s="0"+inHex[i];
            }
            result[i]=hexToByte(s);
        }
        return result;
    }

    /**
     * Builds the command as hex strings: a 10-entry header that holds the mode, then the encoded
     * durations, then a 3-entry trailer, and only then splits it into packets.
     */
    public final boolean sendPattern(int[] pattern, int timeout) {
        String step1804;

        List<String[]> packets=new ArrayList();
        List<String> cmd=new ArrayList<String>();
        cmd.add("2");
        cmd.add("3B");
        cmd.add("3");
        cmd.add(mode);
        cmd.add("1");
        cmd.add("53");
        cmd.add("54");
        cmd.add("3");
        cmd.add("44");
        cmd.add("0");
        int p=0;
        // Reads indexes 2 to 4, so a pattern with fewer than five durations throws here and
        // transmit reports IR_DATA_FAIL. The test picks the second of the two codes that short
        // durations alternate between.
        if ((pattern[2] == 560 || pattern[3] == 560) || pattern[4] == 560) {
            step1804 = "1F";
        } else {
            step1804 = "21";
        }
        String[] addDatas={"A7",step1804};
        // Example: [9000, 4500, 560, 560, 560, 1690] picks "1F", then adds FF FF FF FF and BB 7F
        // 7F 1B, A7 for the first 560, 1F and A7 as the repeats flip p, and 67 for 1690.
        for (int i = 0; i < pattern.length; i++) {
            // A duration equal to the one before it flips p and adds the other short code,
            // whatever range it falls in.
            if (i==0||pattern[i]!=pattern[i-1]) {
                if (pattern[i] < 1500) {
                    // If the last entry already equals the code about to be added, p flips first,
                    // so this branch never appends the same short code twice in a row.
                    if (addDatas[p].equals(cmd.get(cmd.size() - 1))) {
                        p++;
                        if (p == 2) p = 0;
                        cmd.add(addDatas[p]);
                    } else {
                        cmd.add(addDatas[p]);
                    }
                } else if (pattern[i] > 1500 && pattern[i] < 2000) {
                    p = 0;
                    cmd.add("67");
                } else if (pattern[i] > 20000 && pattern[i] < 40000) {
                    p = 0;
                    String[] addHead3 = new String[]{"7F", "7F", "7F", "7F", "7F", "7F", "7F", "7F", "7F", "6E"};
                    for (int per = 0; per < addHead3.length; per++) {
                        cmd.add(addHead3[per]);
                    }
                } else if (pattern[i] > 40000 && pattern[i] < 50000) {
                    String[] addHead = new String[]{"7F", "7F", "7F", "7F", "7F", "7F", "7F", "7F", "7F", "7F",
                            "7F", "7F", "7F", "7F", "7F", "7F", "7F", "7F", "7F", "67"};
                    for (int per = 0; per < addHead.length; per++) {
                        cmd.add(addHead[per]);
                    }
                } else if (pattern[i] > 8900 && pattern[i] < 9300) {
                    String[] addHead = new String[]{"FF", "FF", "FF", "FF"};
                    for (int per = 0; per < addHead.length; per++) {
                        cmd.add(addHead[per]);
                    }
                } else if (pattern[i] > 4400 && pattern[i] < 4700) {
                    String[] addHead2 = new String[]{"BB", "7F", "7F", "1B"};
                    for (int per = 0; per < addHead2.length; per++) {
                        cmd.add(addHead2[per]);
                    }
                }
            } else {
                p++;
                if (p==2)p=0;
                cmd.add(addDatas[p]);
            }
        }
        cmd.add("13");
        cmd.add("45");
        cmd.add("4E");
        // Puts a 5-entry header with packet number i + 1 at each multiple of 61 that the list,
        // growing as headers go in, reaches. For example, 130 entries get headers at 61 and 122,
        // giving 140 entries.
        for (int i=1;i * 61<cmd.size();i++) {
            cmd.add(i * 61, "2");
            cmd.add(i * 61 + 1, "3B");
            cmd.add(i * 61 + 2, "3");
            cmd.add(i * 61 + 3, "3");
            cmd.add(i * 61 + 4, (i+1)+"");
        }

        // Ceiling of size over 61: 140 entries give 3 packets, the last holding 18 entries.
        int packetCount = cmd.size() != 0 && (cmd.size() % 61) == 0 ? (cmd.size() / 61) : ((cmd.size() / 61) + 1);

        for (int packetNumber = 1; packetNumber < packetCount + 1; packetNumber++) {
            String[] packet;
            // Only the last packet can hold fewer than 61 entries.
            if (packetNumber == packetCount && (cmd.size() % 61) != 0) {
                packet = new String[(cmd.size() % 61)];
            } else {
                packet = new String[61];
            }
            for (int j = 0; j < packet.length; j++) {
                packet[j] = cmd.get(((packetNumber - 1) * 61) + j);
            }
            packets.add(packet);
        }

        for(int i=0;i<packets.size();i++){
            Log.e("kd","cmd="+Arrays.toString(packets.get(i)));
            byte[] bytes=hexStringsToBytes(packets.get(i));
            // Packets are written in order with the same timeout; their return values are not
            // used, and success is decided by the final write below.
            connection.bulkTransfer(outEndpoint, bytes, bytes.length, timeout);
        }

        // Writes a zero-filled buffer as long as the command list; its result goes through
        // writeBytes, which may send the pattern again in mode "2".
        return writeBytes(new byte[cmd.size()],timeout);
    }
}
