/*
 * Row holder with no bound data or behaviour beyond the base class.
 */
package com.eldevex.goorder.ui.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
