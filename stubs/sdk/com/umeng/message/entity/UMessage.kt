// Stand-in for the Umeng push SDK's message (no registry serves the SDK): the push's custom fields.
package com.umeng.message.entity

class UMessage {
    var extra: Map<String, String> = emptyMap()
}
