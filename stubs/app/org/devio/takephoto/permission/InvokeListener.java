// Stand-in for TakePhoto's permission hook (org.devio.takephoto.permission.InvokeListener), asked before each picker call.
package org.devio.takephoto.permission;

public interface InvokeListener {

    PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam invokeParam);
}
