package app.popup.base.scenes

import app.popup.scenes.PhoneSpeedPopupScenes

/**
 * The scene SceneManager registers beyond its seven: phone speed (position 7).
 */
class ExtraPopupScenes : PhoneSpeedPopupScenes()
