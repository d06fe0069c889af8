// Stand-in for Cling's registry.Registry: the devices known on the network (this stand-in searches no network, so it never knows any).
package org.fourthline.cling.registry;

public interface Registry {
}
