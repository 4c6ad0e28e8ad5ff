package galbedex.lib.utils

import a4.a_2

class AppUtilsSaveFigureUrlMapClosure : a_2<HashMap<String, String>>()
