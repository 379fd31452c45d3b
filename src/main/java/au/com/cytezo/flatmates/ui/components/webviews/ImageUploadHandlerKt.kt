package au.com.cytezo.flatmates.ui.components.webviews
