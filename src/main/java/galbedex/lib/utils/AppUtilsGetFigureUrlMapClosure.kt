package galbedex.lib.utils

import a4.a_2

class AppUtilsGetFigureUrlMapClosure : a_2<HashMap<String, String>>()
