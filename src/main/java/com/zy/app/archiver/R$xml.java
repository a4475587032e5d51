/*
 * Holds the ids of six XML resources, each readable as a parser through Resources.getXml. As in
 * the other classes, the second byte (0x15) marks the resource type.
 */
package com.zy.app.archiver;

public final class R$xml {

    public static final int file_paths = 0x7f150001;

    public static final int gdt_file_path = 0x7f150002;

    public static final int network_security_config = 0x7f150003;

    public static final int provider_paths = 0x7f150004;

    public static final int util_code_provider_paths = 0x7f150005;

    public static final int zy_file_provider = 0x7f150006;
}
