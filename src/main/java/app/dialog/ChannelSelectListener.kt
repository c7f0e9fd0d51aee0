package app.dialog

import app.data.model.ServiceContactItem

/** Receives the contact channel picked in ChannelDialog. */
interface ChannelSelectListener {
    fun onSelected(data: ServiceContactItem)
}
