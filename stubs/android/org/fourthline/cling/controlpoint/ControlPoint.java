// Stand-in for Cling's controlpoint.ControlPoint: searches the network for devices.
package org.fourthline.cling.controlpoint;

public interface ControlPoint {

    void search();
}
