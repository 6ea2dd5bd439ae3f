// Stand-in for TakePhoto's permission hook (org.devio.takephoto.permission.a_2), asked before each picker call.
package org.devio.takephoto.permission;

public interface a_2 {

    PermissionManager.TPermissionType a(org.devio.takephoto.model.a_2 invokeParam);
}
